/*
 * Shows the status message of the page's current result after a load returned an unsuccessful
 * status.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

final class OrderDetailShowTask implements Runnable {
	private OrderDetailLoadTask owner;

	OrderDetailShowTask(OrderDetailLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(owner.page, WeShopOrderDetailPage.getState(owner.page),
				WeShopOrderDetailPage.getResult(owner.page).status.message);
	}
}
