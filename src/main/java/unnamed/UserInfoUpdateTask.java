/*
 * Applies fetched user info on the handler thread. It stores the member info on the view, then
 * shows the member panel and calls showMember only when both the info and its member are non-null.
 * Otherwise it hides the panel.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

// 更新视图任务
final class UserInfoUpdateTask implements Runnable {
	
	private UserInfoLoadTask loadTask;
	
	private UserInfoResponse response;
	
	UserInfoUpdateTask(UserInfoLoadTask loadTask, UserInfoResponse response) {
		this.loadTask = loadTask;
		this.response = response;
	}
	
	public final void run() {
		WeShopUserInfoView.setMemberInfo(this.loadTask.listener.userInfoView, this.response.memberInfo);

		// Reads the info back through the getter after setting it, so a response without
		// memberInfo or without a member hides the panel and does not fail.
		if (null != WeShopUserInfoView.getMemberInfo(this.loadTask.listener.userInfoView) && null != WeShopUserInfoView.getMemberInfo(this.loadTask.listener.userInfoView).member) {
			WeShopUserInfoView
					.getMemberPanel(this.loadTask.listener.userInfoView)
					.setVisibility(View.VISIBLE);
			// Passes the member together with its name.
			this.loadTask.listener.userInfoView.showMember(
					WeShopUserInfoView.getMemberInfo(this.loadTask.listener.userInfoView).member,
					WeShopUserInfoView.getMemberInfo(this.loadTask.listener.userInfoView).member.name);
		} else {
			WeShopUserInfoView
					.getMemberPanel(this.loadTask.listener.userInfoView)
					.setVisibility(View.GONE);
		}
	}
}
