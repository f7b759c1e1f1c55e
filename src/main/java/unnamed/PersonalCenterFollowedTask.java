/*
 * Updates the personal center after a successful follow request: it marks the user as followed,
 * raises and shows the fan count, changes the follow label, and keeps the returned data as
 * cachedText. For example, 41 fans becomes 42, shown as the label, a space and 42.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class PersonalCenterFollowedTask implements Runnable {
	private PersonalCenterFollowTask owner;
	private ImageLoadResult result;

	PersonalCenterFollowedTask(PersonalCenterFollowTask owner, ImageLoadResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getUserInfo(this.owner.view).isFollowed = true;
		// Following adds one fan, and the new count is shown.
		WeShopPersonalCenterView
				.getFansText(this.owner.view)
				.setText(
						WeShopPersonalCenterView.getContext(this.owner.view)
								.getResources().getString(2131165585)
								+ " "
								+ ++WeShopPersonalCenterView
										.getUserInfo(this.owner.view).fansCount);
		WeShopPersonalCenterView
				.getFollowText(this.owner.view)
				.setText(
						WeShopPersonalCenterView.getContext(this.owner.view)
								.getResources().getString(2131165587));
		// cachedText keeps its old value when the response has no data.
		if (this.result.data != null) {
			WeShopPersonalCenterView.getUserInfo(this.owner.view).cachedText = this.result.data;
		}
	}
}
