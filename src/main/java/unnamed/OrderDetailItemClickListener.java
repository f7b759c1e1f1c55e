/*
 * Passes its stored action item to ActionDispatcher.dispatch with the detail page's state and a
 * null third argument on every click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailItemClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	private ActionItem order;

	public OrderDetailItemClickListener(WeShopOrderDetailPage page, ActionItem order) {
		this.page = page;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getState(page), order, null);
	}
}
