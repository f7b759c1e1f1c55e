/*
 * Click handler that requests filter 5: it fills a fresh ActionItem (type 232, "FilterType=5"),
 * copies the type onto the view and starts a NetworkTask bound to the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	
	public FilterType5ClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.userInfoView = weShopUserInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		// The type is set on the view first, so it is already recorded when the NetworkTask
		// starts.
		WeShopUserInfoView.setActionType(this.userInfoView, 232);
		actionItem.actionParam = "FilterType=5";
		new NetworkTask(WeShopUserInfoView.getActivity(this.userInfoView), actionItem, 1, null, null, null).execute();
	}
}
