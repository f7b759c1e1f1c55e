/*
 * On click, takes the second action item of the page's result, marks it disabled, then dispatches
 * it with the page state and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailRefreshClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;

	public OrderDetailRefreshClickListener(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		((ActionItem) WeShopOrderDetailPage.getResult(page).items.get(1)).enabled = false;
		ActionDispatcher.dispatch(WeShopOrderDetailPage.getState(page),
				(ActionItem) WeShopOrderDetailPage.getResult(page).items.get(1), null);
	}
}
