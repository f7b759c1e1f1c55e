/*
 * Load callback that has CommodityDetailPageView.refreshState recompute the detail view's state
 * against its owning activity whenever onLoad fires.
 */
package unnamed;

import cn.zhui.client3679244.view.CommodityDetailPageView;

public final class DetailStateCallback implements LoadCallback {
    private CommodityDetailPageView detailView;

    public DetailStateCallback(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void onLoad() {
        CommodityDetailPageView.refreshState(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
    }

}
