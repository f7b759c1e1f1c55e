/*
 * Click handler for a menu entry. The stored number serves as the action type: it is recorded on
 * the user info view and then dispatched through ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 点击事件
 */
public final class UserInfoMenuClickListener implements View.OnClickListener {

	private int position;
	private WeShopUserInfoView userInfoView;

	public UserInfoMenuClickListener(WeShopUserInfoView userInfoView, int position) {
		this.userInfoView = userInfoView; 
		this.position = position;
	}

	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = position;

		// Recording the type first lets UserInfoActivityResultListener choose what to do when a
		// result arrives. For example, 200009 refetches user info.
		WeShopUserInfoView.setActionType(this.userInfoView, position);

		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, null);
	}
}
