/*
 * Opens OptionListActivity from the user info view as an extended list flagged as coming from user
 * info. The view's hide-account setting is passed along as a boolean, and the result returns to
 * the view's activity under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;
	
	public UserInfoOptionsClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Only the exact strings "1" and "0" set the HideAccount extra; any other value leaves it
		// out, so the option list sees no extra.
		if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("0"))
			intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(intent, 60234);

	}

}
