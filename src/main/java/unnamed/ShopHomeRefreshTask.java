/*
 * Wraps WeShopShopHomeView.refreshView for one view as a Runnable, so the refresh runs wherever
 * the task is posted.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopShopHomeView;

/**
 * 刷新UI
 */
public final class ShopHomeRefreshTask implements Runnable{
	private WeShopShopHomeView homeView;
	
	public ShopHomeRefreshTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	public final void run() {
		WeShopShopHomeView.refreshView(this.homeView);
	}
}
