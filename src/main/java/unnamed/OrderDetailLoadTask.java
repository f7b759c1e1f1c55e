/*
 * Loads the order for the detail page's action parameter and stores it on the page. An
 * unsuccessful status posts OrderDetailShowTask, and an exception posts OrderDetailErrorTask, each
 * to the page's handler to show a message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		try {
			WeShopOrderDetailPage.setOrderData(page, ApiClient.fetchOrder(WeShopOrderDetailPage.getState(page),
					WeShopOrderDetailPage.getState(page).actionItem.actionParam));
			if (!WeShopOrderDetailPage.getResult(page).status.success) {
				WeShopOrderDetailPage.getHandler(page).post(new OrderDetailShowTask(this));
				return;
			}
			// This is reached only on success, and refresh runs on the thread running this task.
			this.page.refresh();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorTask(this, e));
		}
	}
}
