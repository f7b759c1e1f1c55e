/*
 * Dialog button handler that opens ManageAccountActivity with the boolean extra isExtends set to
 * true. It reaches the activity through the dialog holder's owner chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3679244.ManageAccountActivity;

final class OpenAccountDialogListener implements
		DialogInterface.OnClickListener {

	private AccountDialogHolder owner;

	OpenAccountDialogListener(AccountDialogHolder accountDialogHolder) {
		this.owner = accountDialogHolder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		
	}

}
