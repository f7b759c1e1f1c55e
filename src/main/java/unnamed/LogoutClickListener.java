/*
 * Positive-button handler of the logout dialog. It shows the options activity's progress dialog
 * and starts LogoutTask on a new thread, which posts the outcome back.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {

	final LogoutDialogHolder owner;
	LogoutClickListener(LogoutDialogHolder holder) {
		this.owner = holder;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Shown before the thread starts; both the success and failure runnables dismiss it.
		OptionListActivity.getProgressDialog(owner.owner.activity).show();
		Thread t = new Thread(new LogoutTask(this));
		t.start();
	}

	

}
