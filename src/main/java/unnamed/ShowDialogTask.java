/*
 * Builds and shows a prepared dialog when run, so it must run on the UI thread. The content view
 * argument is not used.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.ContentShowView;

public final class ShowDialogTask implements Runnable {
	private AlertDialog.Builder builder;
	
	public ShowDialogTask(ContentShowView contentView, AlertDialog.Builder builder) {
		this.builder = builder;
	}
	
	@Override
	public final void run() {
		builder.create().show();
	}
}
