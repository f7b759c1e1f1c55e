/*
 * Runnable that calls the home view's static refresh when run, so a refresh can be posted and run
 * later.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class RefreshHomeViewTask implements Runnable {
	private WeShopShopHomeView homeView;

	public RefreshHomeViewTask(WeShopShopHomeView view) {
		homeView = view;
	}

	public final void run() {
		WeShopShopHomeView.refresh(homeView);
	}
}
