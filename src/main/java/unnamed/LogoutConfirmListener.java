/*
 * Logs the user out when the logout dialog is confirmed. It clears login state in memory and in
 * two preference files, then finishes the activity with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private AccountLogoutClickListener listener;

    LogoutConfirmListener(AccountLogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UrlBuilder.loginString = "";
        cn.zhui.client3679244.MyApplication.isLoggedIn = false;
        SharedPreferences.Editor edit = this.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        // commit writes synchronously, so the cleared name, password and login string are saved
        // before the activity finishes.
        edit.commit();
        this.listener.owner.activity.setResult(1);
        SharedPreferences sharedPreferences = this.listener.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3679244_preferences", Context.MODE_PRIVATE);
        PrefsStore prefsWriter = new PrefsStore(sharedPreferences);
        // In the app's default preferences file, TSID is emptied and haveSend is reset to false.
        prefsWriter.putString("TSID", "");
        prefsWriter.putBoolean("haveSend", false);
        this.listener.owner.activity.finish();
    }
}
