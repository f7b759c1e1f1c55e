/*
 * Applies a submit price response to the submit view. On success it hands the result to
 * applySubmitResult. Then, for a discount and for a gift that carry a non-empty amount, it updates
 * that amount's view and rewrites the total line, with the gift after the discount. On failure it
 * shows the error dialog with the status message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask implements Runnable {
	private OrderSubmitPriceTask owner;
	private SubmitResponse result;

	OrderSubmitResultTask(OrderSubmitPriceTask owner, SubmitResponse result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			WeShopOrderSubmitView.applySubmitResult(this.owner.holder.view, this.result);
			// A discount needs a positive count and a non-null, non-empty amount string. The
			// amount is parsed as a double, so "12.3" becomes 12.3; a non-numeric string throws
			// NumberFormatException here.
			if (this.result.discount.count > 0
					&& this.result.discount.info != null
					&& this.result.discount.info.amount != null
					&& !this.result.discount.info.amount.equals("")) {
				WeShopOrderSubmitView.clearAmount(this.owner.holder.view,
						WeShopOrderSubmitView.getDiscountView(this.owner.holder.view));
				WeShopOrderSubmitView.setDiscountAmount(
						this.owner.holder.view,
						Double.parseDouble(this.result.discount.info.amount));
				WeShopOrderSubmitView.refreshAmount(this.owner.holder.view,
						WeShopOrderSubmitView.getDiscountView(this.owner.holder.view));
				// The total is read only after the new amount is stored and shown, then printed
				// with two decimals, e.g. 45.5 becomes the prefix + "45.50".
				WeShopOrderSubmitView.getTotalView(this.owner.holder.view)
						.setText(
								WeShopOrderSubmitView.getTotalPrefix(this.owner.holder.view)
										+ String.format(
												"%.2f",
												WeShopOrderSubmitView
														.getTotalAmount(this.owner.holder.view)));
			}
			if (this.result.gift != null && this.result.gift.info != null
					&& this.result.gift.info.amount != null
					&& !this.result.gift.info.amount.equals("")) {
				WeShopOrderSubmitView.clearAmount(this.owner.holder.view,
						WeShopOrderSubmitView.getGiftView(this.owner.holder.view));
				WeShopOrderSubmitView.setGiftAmount(this.owner.holder.view,
						Double.parseDouble(this.result.gift.info.amount));
				WeShopOrderSubmitView.refreshAmount(this.owner.holder.view,
						WeShopOrderSubmitView.getGiftView(this.owner.holder.view));
				WeShopOrderSubmitView.getTotalView(this.owner.holder.view)
						.setText(
								WeShopOrderSubmitView.getTotalPrefix(this.owner.holder.view)
										+ String.format("%.2f",
												WeShopOrderSubmitView
														.getTotalAmount(this.owner.holder.view)));
			}
			return;
		}
		WeShopOrderSubmitView.showErrorDialog(this.owner.holder.view,
				WeShopOrderSubmitView.getErrorDialog(this.owner.holder.view), this.result.status.message);
	}
}
