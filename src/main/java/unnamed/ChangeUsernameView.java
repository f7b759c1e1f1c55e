/*
 * Builds the change-nickname screen. The layout is inflated into this view and the old nickname,
 * new nickname and submit views are looked up. Clicks on submit go to UsernameSubmitListener with
 * both fields, and the activity title is set to the change-nickname string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.ChangeUsernameActivity;
import cn.zhui.client3679244.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context c) {
		super(c);
		this.activity = activity;

		this.inflate(c, R.layout.activity_change_username, this);

		EditText oldNickView = (EditText)findViewById(R.id.old_nickname);
		EditText newNickView = (EditText)findViewById(R.id.nickname);
		TextView submitView = (TextView)findViewById(R.id.submit);

		submitView.setOnClickListener(new UsernameSubmitListener(this, activity, oldNickView, newNickView));
		activity.updateTitle(this.getResources().getString(R.string.xx_change_nickname), null);
	}
}
