/*
 * Handles the login choice of the logged-out account dialog: it starts LoginActivity with the
 * isExtends extra set to true, then finishes the owner's activity so it does not stay under the
 * login screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3679244.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
    private AccountLogoutClickListener listener;

    LoginRedirectListener(AccountLogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.listener.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.listener.owner.activity.startActivity(intent);
        this.listener.owner.activity.finish();
    }
}
