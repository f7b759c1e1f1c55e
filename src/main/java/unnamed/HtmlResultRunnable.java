/*
 * Runs on the view's handler after a failed HTML load and passes the failed status to the detail
 * view's showStatus, together with the view's activity.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {

	private HtmlLoadRunnable loader;
	private ActionInfo result;
	
	HtmlResultRunnable(HtmlLoadRunnable htmlLoadRunnable, ActionInfo actionInfo) {
		this.loader = htmlLoadRunnable;
		this.result = actionInfo;
	}
	
	@Override
	public final void run() {
        // The view is reached through the loader's detailView field.
        this.loader.detailView.showStatus(WeiboDetailPageView.getActivity(this.loader.detailView), result);
	}

}
