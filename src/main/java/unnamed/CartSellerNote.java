package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

/**
 * Shop id with a seller note that starts as an empty string, not null. The argument is ignored.
 */
public final class CartSellerNote {
	public int shopId;
	public String note = "";

	public CartSellerNote(WeShopOrderCartView view) {
	}
}
