/*
 * Builds the login screen. It inflates the layout into this view, attaches LoginClickListener with
 * the username and password fields to the submit view, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.LoginActivity;
import cn.zhui.client3679244.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context c) {
		super(c);
		this.activity = activity;

		this.inflate(c, R.layout.activity_login, this);
		EditText usernameView = (EditText)findViewById(R.id.username);
		EditText passwordView = (EditText)findViewById(R.id.password);
		TextView submitView = (TextView)findViewById(R.id.login_submit);
		submitView.setOnClickListener(new LoginClickListener(this, activity, usernameView, passwordView));

		activity.updateTitle(getResources().getString(R.string.xx_login), null);
	}
}
