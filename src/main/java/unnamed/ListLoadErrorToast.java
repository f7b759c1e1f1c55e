/*
 * Shows the message of the exception thrown while loading the list, as a short toast on the list
 * view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.MListView;

final class ListLoadErrorToast implements Runnable {
	private ListLoadTask task;
	private Exception error;
	ListLoadErrorToast(ListLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(this.task.listView),
				this.error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
