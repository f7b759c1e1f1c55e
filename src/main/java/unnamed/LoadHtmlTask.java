/*
 * Background loader for a CommodityDetailPageView. It requests the page through ApiClient and
 * stores the result on the view. It then either builds the UI or posts the server's failure info
 * or an error dialog to the view's handler. A loading flag on the view stops a second run while
 * one is active.
 */
package unnamed;

import cn.zhui.client3679244.view.CommodityDetailPageView;

public final class LoadHtmlTask implements Runnable {
    final CommodityDetailPageView detailView;

    public LoadHtmlTask(CommodityDetailPageView view) {
        this.detailView = view;
    }

    @Override
    public final void run() {
        if (CommodityDetailPageView.isLoading(this.detailView)) {
            return;
        }

        CommodityDetailPageView.setLoading(this.detailView, true);

        ApiClient.log("ZhuiDebug", "StartLoadingHtml");

        try {
            // The request uses the action item's request URL, source id and parameter, and also
            // passes the action item itself.
            CommodityDetailPageView.setPageData(this.detailView, ApiClient.requestPage(CommodityDetailPageView.getActivity(this.detailView),
                    CommodityDetailPageView.getActionItem(this.detailView).requestUrl, CommodityDetailPageView.getActionItem(this.detailView).sourceId,
                    "", CommodityDetailPageView.getActionItem(this.detailView).actionParam, 1, 0, "", "", 200,
                    CommodityDetailPageView.getActionItem(this.detailView), true));

            ApiClient.log("ZhuiDebug", "EndLoadingHtml");

            // An unsuccessful response shows its info through PostResultRunnable and returns
            // before the progress dialog is dismissed.
            if (!CommodityDetailPageView.getPageData(this.detailView).info.success) {
                CommodityDetailPageView.getHandler(this.detailView).post(new PostResultRunnable(this, CommodityDetailPageView.getPageData(this.detailView).info));
                return;
            } else {
                this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageData(this.detailView).content.detail);
            }
            CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
        } catch (Exception e) {
            // Any exception clears the loading flag, so a retry from the error dialog can run
            // again, and dismisses the progress dialog before the error dialog is posted.
            CommodityDetailPageView.setLoading(this.detailView, false);
            CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();

            CommodityDetailPageView.getHandler(this.detailView).post(new ErrorDialogRunnable(this, e));
        }
    }

}
