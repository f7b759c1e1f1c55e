/*
 * On click, records action type 232 on the user info view and runs a NetworkTask for that action
 * with the parameter FilterType=6.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 按筛选类型6加载列表
 */
public final class UserInfoFilterClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;
	
	public UserInfoFilterClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;

		// Recording 232 makes UserInfoActivityResultListener reload the view when a screen returns
		// under request 60234.
		WeShopUserInfoView.setActionType(this.userInfoView, 232);

		actionItem.actionParam = "FilterType=6";
		new NetworkTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1, null, null, null).execute();
	}
}
