/*
 * Reacts to results of screens started with request code 60234 from the user info view. It may
 * close the user info screen. Then, depending on the last action type recorded on the view, it
 * either reloads the view or refetches user info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 响应结果监听
 */
public final class UserInfoActivityResultListener implements ActivityResultListener {

	final WeShopUserInfoView userInfoView;
	
	public UserInfoActivityResultListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (60234 == requestCode) {
			// Only a 10099 result whose data has isFromUserInfo set to true closes the screen.
			// Null data is skipped.
			if (10099 == resultCode && null != data
					&& data.getBooleanExtra("isFromUserInfo", false)) {
				WeShopUserInfoView.getActivity(this.userInfoView).finish();
			}
			// These checks run even after finish(). Type 232 is the one
			// UserInfoFilterClickListener records.
			if (232 == WeShopUserInfoView.getActionType(this.userInfoView)) {
				WeShopUserInfoView.reload(this.userInfoView);
			}
			if (200009 == WeShopUserInfoView.getActionType(this.userInfoView)) {
				new Thread(new UserInfoLoadTask(this)).start();
			}
		}
	}
}
