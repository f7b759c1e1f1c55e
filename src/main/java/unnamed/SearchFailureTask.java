/*
 * Posted when the server answers a search with a failed status: closes the loading dialog and
 * shows the server's message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable {
	private SearchItemsTask task;
	private SearchResponse result;
	
	SearchFailureTask(SearchItemsTask task, SearchResponse result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.homeView).dismiss();
		WeShopShopHomeView.showError(task.homeView,
				WeShopShopHomeView.getActivity(task.homeView),
				this.result.status.message);
		// When no adapter was ever created, the list's adapter is cleared to null, so the list
		// shows no rows.
		if (WeShopShopHomeView.getAdapter(task.homeView) == null) {
			WeShopShopHomeView.getListView(task.homeView).setAdapter(null);
		}
	}
}
