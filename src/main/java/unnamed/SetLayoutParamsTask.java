/*
 * Applies given RelativeLayout parameters to the home view's search box when run, so the width
 * change can be posted and applied later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class SetLayoutParamsTask implements Runnable {
	private WeShopShopHomeView homeView;
	private RelativeLayout.LayoutParams params;

	public SetLayoutParamsTask(WeShopShopHomeView view,
			RelativeLayout.LayoutParams params) {
		this.homeView = view;
		this.params = params;
	}

	public final void run() {
		WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(this.params);
	}
}
