/*
 * Shows the message of an exception caught while loading the order, through showMessage with the
 * detail page and its state.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
	private OrderDetailLoadTask owner;
	private Exception error;

	OrderDetailErrorTask(OrderDetailLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(owner.page, WeShopOrderDetailPage.getState(owner.page), error.getMessage());
	}
}
