/*
 * Shows the status message of the list view's last result as a short toast when the server reports
 * the load as unsuccessful.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.MListView;

final class ListLoadFailureToast implements Runnable {
	private ListLoadTask task;
	ListLoadFailureToast(ListLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(this.task.listView),
				MListView.getListResult(this.task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
