/*
 * Reads the login form on click. When both fields are non-empty after trimming, it runs LoginTask
 * on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3679244.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginView view;
	private EditText username;
	private EditText password;

	LoginClickListener (LoginView view, LoginActivity activity, EditText usernameView, EditText passwordView) {
		this.view = view;
		username = usernameView;
		password = passwordView;
	}

	public final void onClick(View v) {
		String user = username.getText().toString().trim();
		String pass = password.getText().toString().trim();
		if (user == null || pass == null) return;
		// Blank input, including input of only spaces, returns without doing anything and without
		// a message.
		if (user.equals("") || pass.equals("")) return;

		new Thread(new LoginTask(this, user, pass)).start();
	}
}
