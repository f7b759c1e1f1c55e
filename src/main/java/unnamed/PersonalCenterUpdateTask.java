package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Runs from the view's handler after a successful fetch.
 */
final class PersonalCenterUpdateTask implements Runnable {
	private PersonalCenterLoadTask owner;
	private ImageLoadResult result;

	PersonalCenterUpdateTask(PersonalCenterLoadTask owner, ImageLoadResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getState(this.owner.view).loaded = true;
		// loadCount is post-incremented, so the text shows the count before this load: 0 the first
		// time, after which it holds 1.
		WeShopPersonalCenterView
				.getCountView(this.owner.view)
				.setText(
						WeShopPersonalCenterView.getContext(this.owner.view)
								.getResources().getString(2131165585)
								+ " "
								+ WeShopPersonalCenterView
										.getState(this.owner.view).loadCount++);
		WeShopPersonalCenterView
				.getLabelView(this.owner.view)
				.setText(
						WeShopPersonalCenterView.getContext(this.owner.view)
								.getResources().getString(2131165587));
		// Null data keeps the previously cached text.
		if (this.result.data != null) {
			WeShopPersonalCenterView.getState(this.owner.view).cachedText = this.result.data;
		}
	}
}
