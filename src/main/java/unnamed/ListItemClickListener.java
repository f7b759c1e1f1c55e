/*
 * Runs the clicked row's action through ActionDispatcher, using the activity of the adapter's list
 * view; the third argument is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.MListView;

final class ListItemClickListener implements View.OnClickListener {
	private ListItem item;
	private ListAdapter adapter;

	ListItemClickListener(ListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(
				MListView.getActivity(adapter.listView),
				this.item.actionItem, null);
	}
}
