/*
 * Starts a PasswordChangeTask on a new thread for each click. The task reads both password fields
 * through this listener's fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3679244.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordView view;
	final EditText oldPassword;
	final EditText newPassword;

	PasswordSubmitListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {
		this.view = view;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public final void onClick(View v) {
		// There is no input check here, so empty fields are sent as they are.
		new Thread(new PasswordChangeTask(this)).start();
	}
}
