/*
 * Applies the last loaded result to the list view. Pages after 1 are appended to the existing
 * items, and page 1 replaces them. The adapter is created and attached on first use; after that it
 * gets the current list and is told to redraw.
 */
package unnamed;

import cn.zhui.client3679244.view.MListView;

public final class ListUpdateTask implements Runnable {
	private MListView listView;

	public ListUpdateTask(MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		if (MListView.getCurrentPage(listView) > 1) {
			MListView.getItems(listView).addAll(
					MListView.getListResult(listView).items);
		} else {
			MListView.setItems(listView,
					MListView.getListResult(listView).items);
		}
		if (MListView.getAdapter(listView) == null) {
			MListView.setAdapter(listView, new ListAdapter(this.listView,
					MListView.getActivity(listView),
					MListView.getCommentListener(listView),
							MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(
					MListView.getAdapter(listView));
		} else {
			// Reassigning items keeps the adapter pointing at the list that setItems may have
			// replaced.
			MListView.getAdapter(listView).items = MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
