/*
 * Loads the detail page's HTML and routes the outcome back to WeiboDetailPageView. A loading flag
 * on the view keeps a second run from starting while one is in progress. After ApiClient.loadPage,
 * a failed status is posted to the view's handler as an HtmlResultRunnable. On success the HTML is
 * shown, the flag is cleared and the progress dialog is dismissed. When an exception is thrown,
 * the flag is cleared, the dialog is dismissed and an ErrorDialogTask is posted.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {

	final WeiboDetailPageView detailView;
	
	public HtmlLoadRunnable(WeiboDetailPageView weiboDetailPageView) {
		this.detailView = weiboDetailPageView;
	}
	
	@Override
	public final void run() {
		// This guard works only because the flag is set straight after it and cleared on the
		// success and exception paths.
		if (WeiboDetailPageView.isLoading(this.detailView))
			return;
		
		WeiboDetailPageView.setLoading(this.detailView, true);
		ApiClient.log("ZhuiDebug", "StartLoadingHtml");
		try {
			// Every request value comes from the view's current action, so a change to that action
			// before this line runs changes what is loaded.
			WeiboDetailPageView.setResult(this.detailView, ApiClient.loadPage(WeiboDetailPageView.getActivity(this.detailView),WeiboDetailPageView.getAction(this.detailView).requestUrl, 
				 WeiboDetailPageView.getAction(this.detailView).name, 
				 "", WeiboDetailPageView.getAction(this.detailView).actionParam, 1,0,"","",200,WeiboDetailPageView.getAction(this.detailView),true));
			ApiClient.log("ZhuiDebug", "EndLoadingHtml");
			if (!WeiboDetailPageView.getResult(this.detailView).status.success) {
	        	 // Only the failure status is passed on; here the flag stays set and the dialog
	        	 // stays open.
	        	 WeiboDetailPageView.getHandler(this.detailView).post(new HtmlResultRunnable(this, WeiboDetailPageView.getResult(this.detailView).status));
			} else {
				WeiboDetailPageView.showHtml(this.detailView, WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getResult(this.detailView).detail.html);
				WeiboDetailPageView.setLoading(this.detailView, false);
				WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
			}
		}catch (Exception e) {
			e.printStackTrace();
			// Reset before the error task is posted, so a later run is not blocked by the flag.
			WeiboDetailPageView.setLoading(this.detailView, false);
			WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
			WeiboDetailPageView.getHandler(this.detailView).post(new ErrorDialogTask(this, e));
		}
	}

}
