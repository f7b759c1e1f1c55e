/*
 * On a click, records action type 241 on the user info view and hands a new ActionItem of that
 * type to ActionDispatcher, with the view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

public final class UserInfoRequestClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;
	
	public UserInfoRequestClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 241;
		WeShopUserInfoView.setActionType(this.userInfoView, 241);
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, null);
	}


}
