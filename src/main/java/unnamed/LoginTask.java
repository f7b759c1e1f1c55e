/*
 * Performs the login request on a background thread and applies the result. On success it sets the
 * application's static login state, saves the login string and username, and finishes the login
 * activity with RESULT_OK. On a failed status or any exception, it posts a task to the activity's
 * handler to report it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3679244.LoginActivity;
import cn.zhui.client3679244.MyApplication;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = listener.view.activity;
			// The username and password are URL-encoded into the query string, followed by the
			// common parameters from UrlBuilder.
			String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + UrlBuilder.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));

			if (response.statusInfo.success) {
				// The static login state is set before the activity finishes.
				UrlBuilder.loginString = response.loginString;
				MyApplication.loginUser = response.user;
				MyApplication.isLoggedIn = true;

				SharedPreferences preferences = listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", username);
				// The password key is written as an empty string, not as the entered password.
				editor.putString("password", "");
				editor.commit();

				listener.view.activity.setResult(Activity.RESULT_OK);
				listener.view.activity.finish();

			} else {
				// User feedback goes through the activity's handler because this code runs off the
				// UI thread.
				LoginActivity.getHandler(listener.view.activity).post(new ShowLoginFailureTask(this, response));
			}

		} catch (Exception e) {
			LoginActivity.getHandler(listener.view.activity).post(new ShowLoginErrorTask(this, e));
		}
	}
}
