/*
 * Refresh callback that redraws the commodity detail page by passing the view's current page data
 * to its activity's updatePage.
 */
package unnamed;

import cn.zhui.client3679244.view.CommodityDetailPageView;

public final class DetailRefreshCallback implements ActionCallback {
    private CommodityDetailPageView detailView;

    public DetailRefreshCallback(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onRefresh() {
        CommodityDetailPageView.getActivity(this.detailView).updatePage(CommodityDetailPageView.getPageData(this.detailView));
    }

}
