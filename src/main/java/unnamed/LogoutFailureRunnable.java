/*
 * Runs on the activity's handler when logout fails or throws. It shows the logout-failed toast and
 * dismisses the progress dialog opened by LogoutClickListener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

final class LogoutFailureRunnable implements Runnable {

	private LogoutTask owner;

	LogoutFailureRunnable(LogoutTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		// The owner chain leads from the task through the click listener and dialog holder to the
		// options activity.
		Toast.makeText(owner.owner.owner.owner.activity, owner.owner.owner.owner.activity.getString(R.string.logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(owner.owner.owner.owner.activity).dismiss();
	}

	
}
