package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

/**
 * Count with a note that starts as an empty string, not null. The argument is ignored.
 */
public final class CartCouponInfo {
	public int count;
	public String note = "";

	public CartCouponInfo(WeShopOrderCartView view) {
	}
}
