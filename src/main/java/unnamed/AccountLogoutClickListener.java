/*
 * Opens a confirmation dialog when the account control is clicked, and the dialog depends on
 * whether loginInfo is empty. A non-empty loginInfo gives a logout prompt handled by
 * LogoutConfirmListener. An empty one offers login, registration or closing, through listeners
 * that reach the activity via owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3679244.UserInfoActivity;

final class AccountLogoutClickListener implements View.OnClickListener {
    final AccountDialogOwner owner;
    private String loginInfo;

    AccountLogoutClickListener(AccountDialogOwner owner, UserInfoActivity activity, String loginInfo) {
        this.owner = owner;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onClick(View view) {
        // loginInfo must be non-null, and an empty string counts as logged out.
        if (!this.loginInfo.equals("")) {
            new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new CloseDialogListener(this)).show();
        } else {
            new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.owner.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginRedirectListener(this)).setNeutralButton(2131165267, new RegisterRedirectListener(this)).setNegativeButton(2131165268, new CloseDialogListener(this)).show();
        }
    }
}
