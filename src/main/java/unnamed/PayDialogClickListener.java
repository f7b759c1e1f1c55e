/*
 * Dialog button handler that dismisses the dialog, sets the activity's result code to the action
 * item's uiControl value and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.PaylistActivity;

public final class PayDialogClickListener implements
		DialogInterface.OnClickListener {

	private PaylistActivity activity;

	public PayDialogClickListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
		
	}

}
