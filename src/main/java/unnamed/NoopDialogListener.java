/*
 * Dialog button handler that does nothing when pressed. The activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.BaseActivity;

public final class NoopDialogListener implements DialogInterface.OnClickListener {
	public NoopDialogListener(BaseActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
