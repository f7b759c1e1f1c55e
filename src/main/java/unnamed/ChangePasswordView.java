/*
 * Builds the change-password screen by inflating its layout into this RelativeLayout. It attaches
 * a submit listener that receives both password fields, then sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.ChangePasswordActivity;
import cn.zhui.client3679244.R;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context c) {
		super(c);
		this.activity = activity;

		// Calling the static inflate with this as the root attaches the layout's views as
		// children, so the findViewById calls below can find them.
		this.inflate(c, R.layout.activity_change_password, this);
		EditText oldPasswordView = (EditText)findViewById(R.id.current_passwrod);
		EditText newPasswordView = (EditText)findViewById(R.id.new_passwrod);
		TextView changeView = (TextView)findViewById(R.id.new_passwrod_submit);
		changeView.setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordView, newPasswordView));

		activity.updateTitle(getResources().getString(R.string.xx_password), null);
	}
}
