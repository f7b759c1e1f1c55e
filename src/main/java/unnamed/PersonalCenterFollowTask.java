/*
 * Calls fetchUserInfo with the view's context and the profile URL. On a successful status it posts
 * PersonalCenterFollowedTask to the view's handler to update the screen.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterFollowTask implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterFollowTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ImageLoadResult result = ApiClient.fetchUserInfo(WeShopPersonalCenterView
					.getContext(this.view),
					WeShopPersonalCenterView.getUserInfo(this.view).profile.url);
			// An unsuccessful status or an exception changes nothing on screen; exceptions are
			// only printed.
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(this.view)
						.post(new PersonalCenterFollowedTask(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
