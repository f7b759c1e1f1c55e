/*
 * Sends the password change request on a background thread. The server's message is always posted
 * to the activity's handler for display. On success the stored password entry is cleared and the
 * activity finishes, and any exception is posted as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3679244.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
	final PasswordSubmitListener listener;

	PasswordChangeTask(PasswordSubmitListener listener) { this.listener = listener; }

	public final void run() {
		try {
			String current = listener.oldPassword.getText().toString();
			String newPassword = listener.newPassword.getText().toString();

			ChangePasswordActivity activity = listener.view.activity;
			// The old and new passwords are URL-encoded into the query exactly as typed, without
			// trimming.
			String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlBuilder.extension + "?OldPassWord=" + URLEncoder.encode(current) + "&NewPassWord=" + URLEncoder.encode(newPassword) + UrlBuilder.getCommonParams(activity);
			StatusResponse reply = new StatusResponse(HttpClient.request(activity, url, 0, false, true));

			// The message is posted before the success check, so it is shown whether or not the
			// change succeeded.
			ChangePasswordActivity.getHandler(listener.view.activity).post(new ShowPasswordResultTask(this, reply.result.message));
			if (reply.result.success) {
				SharedPreferences preferences = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("password", "");
				editor.commit();

				listener.view.activity.finish();
			}

		} catch(Exception e) {
			ChangePasswordActivity.getHandler(listener.view.activity).post(new ShowPasswordErrorTask(this, e));
		}
	}
}
