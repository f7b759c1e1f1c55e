/*
 * Dialog button handler that exits the whole app from the settings button. It marks the HTML
 * activity's result as OK, finishes all activities through the application, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3679244.MyApplication;

final class ExitFromSettingsListener implements DialogInterface.OnClickListener {
	private SettingsClickListener owner;

	ExitFromSettingsListener(SettingsClickListener owner) { this.owner = owner; }

	public final void onClick(DialogInterface di, int i) {
		owner.setup.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		// System.exit(0) kills the process, so nothing after this call runs.
		System.exit(0);
	}
}
