package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultListener implements
		ActivityResultListener {
	final WeShopOrderDetailPage page;

	public OrderDetailActivityResultListener(
			WeShopOrderDetailPage weShopOrderDetailPage) {
		this.page = weShopOrderDetailPage;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A page that finished with 60235 (review, dispute, refund) changed the order: the refund
		// task, which receives the result code as its request code, loads it again.
		if (resultCode == 60235) {
			new Thread(new OrderDetailRefundTask(this, resultCode)).start();
		}
	}
}
