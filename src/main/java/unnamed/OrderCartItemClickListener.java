/*
 * Opens the discount chooser for a cart item's group. It passes the group index and that group's
 * item and discount lists, looked up at click time, so changes made after the row was bound are
 * seen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class OrderCartItemClickListener implements View.OnClickListener {
	private OrderCartAdapter adapter;
	private CartItem item;

	OrderCartItemClickListener(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.showDiscountChooser(adapter.view, item.groupIndex,
				(List) adapter.view.groupItems.get(Integer.valueOf(item.groupIndex)),
				(ArrayList) adapter.view.groupDiscounts.get(Integer.valueOf(item.groupIndex)));
	}
}
