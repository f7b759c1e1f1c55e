/*
 * Loads the current user's avatar into the avatar view through the activity's image loader. It
 * asks for an image 70dp square converted to pixels, using that size both in the URL and as the
 * target width and height.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 加载头像线程
 */
public final class UserInfoAvatarLoader implements Runnable{

	private WeShopUserInfoView userInfoView;
	
	public UserInfoAvatarLoader(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	/**
	 * getCurrentUser must return a user by the time this runs, because avatarUrl is read from it
	 * directly.
	 */
	public final void run() {
		WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(
			WeShopUserInfoView.getActivity(this.userInfoView),
			ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getCurrentUser(this.userInfoView).avatarUrl, NetworkUtils
					.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)),
			WeShopUserInfoView.getAvatarView(this.userInfoView), NetworkUtils
					.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), NetworkUtils
					.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
	}
}
