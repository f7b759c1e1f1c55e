/*
 * Shows search results on the UI thread after SearchItemsTask has prepared the pending rows. It
 * dismisses the loading dialog, then on the first success creates a ShopHomeAdapter from the
 * pending rows and attaches it to the list. Later results are set into the existing adapter and
 * announced with notifyDataSetChanged.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable {
	private SearchItemsTask task;
	
	SearchSuccessTask(SearchItemsTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.task.homeView).dismiss();
		if (WeShopShopHomeView.getAdapter(this.task.homeView) == null) {
			WeShopShopHomeView.setAdapter(this.task.homeView, new ShopHomeAdapter(this.task.homeView,
					WeShopShopHomeView.getActivity(this.task.homeView),
					WeShopShopHomeView.getPendingItems(this.task.homeView)));
			WeShopShopHomeView.getListView(this.task.homeView).setAdapter(WeShopShopHomeView.getAdapter(this.task.homeView));
		} else {
			WeShopShopHomeView.getAdapter(this.task.homeView).setItems(
					WeShopShopHomeView.getPendingItems(this.task.homeView));
			WeShopShopHomeView.getAdapter(this.task.homeView).notifyDataSetChanged();
			// The searching flag is cleared only here, on the existing-adapter path, and only when
			// isFirstLoad is true.
			if (WeShopShopHomeView.isFirstLoad(this.task.homeView))
				WeShopShopHomeView.setSearching(this.task.homeView, false);
		}
	}
}
