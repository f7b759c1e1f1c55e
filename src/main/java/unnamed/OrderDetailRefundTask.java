/*
 * Starts the page's refund task on a new thread, but only when the code it was given equals 60235;
 * any other code does nothing.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

final class OrderDetailRefundTask implements Runnable {
	private OrderDetailActivityResultListener owner;
	private int requestCode;

	OrderDetailRefundTask(OrderDetailActivityResultListener owner, int requestCode) {
		this.owner = owner;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		if (requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.createRefundTask(owner.page)).start();
		}
	}
}
