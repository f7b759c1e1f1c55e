/*
 * Sets the home view's search box to a given set of RelativeLayout parameters when run, so the
 * change can be queued as a Runnable and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class ApplyLayoutParamsTask implements Runnable {
	private WeShopShopHomeView homeView;
	private RelativeLayout.LayoutParams params;

	public ApplyLayoutParamsTask(WeShopShopHomeView view,
			RelativeLayout.LayoutParams params) {
		this.homeView = view;
		this.params = params;
	}

	public final void run() {
		WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(this.params);
	}
}
