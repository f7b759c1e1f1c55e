/*
 * Handles the register choice of the logged-out account dialog: it starts RegActivity with
 * isExtends set to true, then finishes the owner's activity, the same way LoginRedirectListener
 * opens login.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3679244.RegActivity;

final class RegisterRedirectListener implements DialogInterface.OnClickListener {
    private AccountLogoutClickListener listener;

    RegisterRedirectListener(AccountLogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.listener.owner.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.listener.owner.activity.startActivity(intent);
        this.listener.owner.activity.finish();
    }
}
