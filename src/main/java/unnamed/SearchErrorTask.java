/*
 * Posted when a search request throws; it only closes the loading dialog, leaving the list and
 * adapter as they were.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

final class SearchErrorTask implements Runnable {
	private SearchItemsTask task;

	SearchErrorTask(SearchItemsTask task) {
		this.task = task;
	}
	
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
	}
}
