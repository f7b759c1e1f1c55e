/*
 * Opens an account screen for the tapped row of the account list. Positions 0 to 3 map to nickname
 * change, password change, login and user info, in the same order as the entries in
 * ManageAccountView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3679244.ChangePasswordActivity;
import cn.zhui.client3679244.ChangeUsernameActivity;
import cn.zhui.client3679244.LoginActivity;
import cn.zhui.client3679244.ManageAccountActivity;
import cn.zhui.client3679244.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountView view;

	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent();

		switch (position) {
		case 0:
			intent.setClass(view.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(view.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(view.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(view.activity, UserInfoActivity.class);
			break;
		}

		// Every screen launched here receives "isExtends" set to true.
		intent.putExtra("isExtends", true);
		view.activity.startActivity(intent);
	}
}
