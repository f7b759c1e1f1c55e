/*
 * Runnable that reloads its list view through MListView.reloadList, the same call ListReloadTask
 * makes.
 */
package unnamed;

import cn.zhui.client3679244.view.MListView;

public final class ListRefreshTask implements Runnable {
	private MListView listView;
	
	public ListRefreshTask(MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		MListView.reloadList(listView);
	}
}
