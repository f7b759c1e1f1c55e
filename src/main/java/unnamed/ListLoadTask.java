/*
 * Fetches one page of 20 items for the list view's action in the background, stores the result on
 * the list view, updates paging, and triggers display.
 */
package unnamed;

import cn.zhui.client3679244.view.MListView;

public final class ListLoadTask implements Runnable {
	final MListView listView;

	public ListLoadTask(final MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		try {
			MListView.setListResult(
					listView,
					ApiClient.loadItemList(
							MListView.getActivity(listView),
							MListView.getListAction(listView).param,
							MListView.getCurrentPage(listView), 20));
			// A failed status only shows a toast and leaves paging unchanged; a successful but
			// empty page does nothing.
			if (!MListView.getListResult(listView).status.success) {
				MListView.getHandler(listView).post(new ListLoadFailureToast(this));
			}else if (MListView.getListResult(listView).items.size() > 0) {
				if (MListView.getListResult(listView).paging != null) {
					MListView.setCurrentPage(
							listView, MListView.getListResult(listView).paging.page);
					MListView.setPageCount(
							listView, MListView.getListResult(listView).paging.pageCount);
					// The last page is reached when the current page equals the page count. For
					// example, page 3 of 3 sets isLastPage, and page 2 of 3 clears it.
					if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)) {
						MListView.getListView(listView).isLastPage = true;
					} else {
						MListView.getListView(listView).isLastPage = false;
					}
				}
				MListView.showItems(listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are shown through the handler because toasts must be shown on the UI thread.
			MListView.getHandler(listView).post(new ListLoadErrorToast(this,e));
		}
	}
}
