/*
 * Click handler for a whole ShopSection. It passes the actionItem of the section's first item to
 * ActionDispatcher, with the user info activity as context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 点击后执行区块中第一项的动作
 */
public final class UserInfoSectionClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;
	
	private ShopSection section;
	
	public UserInfoSectionClickListener(WeShopUserInfoView userInfoView, ShopSection section) {
		this.userInfoView = userInfoView; 
		this.section = section;
	}

	public final void onClick(View view) {
		// The section needs at least one item, and its other items play no part here.
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView),
				this.section.data.items.get(0).actionItem, null);
	}
}
