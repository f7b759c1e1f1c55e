/*
 * Applies order counts on the handler thread once OrderCountLoadTask has succeeded. It first hides
 * the loading view. It then handles each of five counters the same way and independently: the
 * counter's badge is shown with the number when the count is positive and hidden otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 更新订单数据显示
 */
final class OrderCountUpdateTask implements Runnable {

	/**
	 * Supplies the user info view whose badges are updated.
	 */
	private OrderCountLoadTask loadTask;

	private OrderCountResponse response;

	OrderCountUpdateTask(OrderCountLoadTask loadTask,
			OrderCountResponse response) {
		this.loadTask = loadTask;
		this.response = response;
	}

	public final void run() {
		// Hidden first, whatever the counts are, because a successful response ends loading.
		WeShopUserInfoView.getOrderLoadingView(this.loadTask.userInfoView).setVisibility(View.GONE);
		// Zero or a negative count hides the badge. For example, unpaidCount 0 gives GONE, while 3
		// gives a visible badge reading "3".
		if (0 < this.response.unpaidCount) {
			// VISIBLE is set explicitly because an earlier update may have hidden this badge.
			WeShopUserInfoView.getUnpaidCountView(this.loadTask.userInfoView).setVisibility(View.VISIBLE);
			// Built as a String because setText with a bare int would be read as a string resource
			// id.
			WeShopUserInfoView.getUnpaidCountView(this.loadTask.userInfoView).setText(
					new StringBuilder().append(this.response.unpaidCount).toString());
		} else {
			WeShopUserInfoView.getUnpaidCountView(this.loadTask.userInfoView).setVisibility(View.GONE);
		}
		if (0 < this.response.unshippedCount) {
			WeShopUserInfoView.getUnshippedCountView(this.loadTask.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getUnshippedCountView(this.loadTask.userInfoView).setText(
					new StringBuilder().append(this.response.unshippedCount).toString());
		} else {
			WeShopUserInfoView.getUnshippedCountView(this.loadTask.userInfoView).setVisibility(View.GONE);
		}
		if (0 < this.response.unreceivedCount) {
			WeShopUserInfoView.getUnreceivedCountView(this.loadTask.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getUnreceivedCountView(this.loadTask.userInfoView).setText(
					new StringBuilder().append(this.response.unreceivedCount).toString());
		} else {
			WeShopUserInfoView.getUnreceivedCountView(this.loadTask.userInfoView).setVisibility(View.GONE);
		}
		if (0 < this.response.uncommentedCount) {
			WeShopUserInfoView.getUncommentedCountView(this.loadTask.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getUncommentedCountView(this.loadTask.userInfoView).setText(
					new StringBuilder().append(this.response.uncommentedCount).toString());
		} else {
			WeShopUserInfoView.getUncommentedCountView(this.loadTask.userInfoView).setVisibility(View.GONE);
		}
		if (0 < this.response.refundCount) {
			WeShopUserInfoView.getRefundCountView(this.loadTask.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundCountView(this.loadTask.userInfoView).setText(
					new StringBuilder().append(this.response.refundCount).toString());
		} else {
			WeShopUserInfoView.getRefundCountView(this.loadTask.userInfoView).setVisibility(View.GONE);
		}
	}
}
