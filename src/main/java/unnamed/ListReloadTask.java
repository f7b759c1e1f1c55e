/*
 * Runnable that calls MListView.reloadList for its list view when run.
 */
package unnamed;

import cn.zhui.client3679244.view.MListView;

public final class ListReloadTask implements Runnable {
	private MListView listView;
	
	public ListReloadTask(MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		MListView.reloadList(listView);
	}
}
