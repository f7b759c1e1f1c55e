/*
 * Runs on the UI thread after WeiboDetailLoadTask posts it for a failed load, and passes the
 * failed result with the view's activity to showStatus.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

final class DetailActionDialogTask implements Runnable {
	private WeiboDetailLoadTask task;
	private ActionInfo result;

	DetailActionDialogTask(WeiboDetailLoadTask task, ActionInfo result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		task.detailView.showStatus(WeiboDetailPageView.getActivity(this.task.detailView), this.result);
	}
}
