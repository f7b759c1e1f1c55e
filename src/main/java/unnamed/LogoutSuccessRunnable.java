/*
 * Runs on the activity's handler after a successful logout. It clears the global logged-in flag
 * and sets result code 10099 with the activity's isFromUserInfo value as an extra. It then shows
 * the logout toast, finishes the activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

final class LogoutSuccessRunnable implements Runnable {
	
	private LogoutTask owner;

	LogoutSuccessRunnable(LogoutTask task) {
		this.owner = task;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", owner.owner.owner.owner.activity.isFromUserInfo);
		// The caller receives this code and extra once the activity finishes.
		owner.owner.owner.owner.activity.setResult(10099, intent);
		Toast.makeText(owner.owner.owner.owner.activity, owner.owner.owner.owner.activity.getString(R.string.logout_ok), Toast.LENGTH_SHORT).show();
		owner.owner.owner.owner.activity.finish();
		OptionListActivity.getProgressDialog(owner.owner.owner.owner.activity).dismiss();
	}

	

}
