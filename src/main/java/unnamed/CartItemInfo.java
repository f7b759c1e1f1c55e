/*
 * Plain data holder for a name, a description and a quantity; the constructor ignores its
 * argument.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartItemInfo {
	public String description;
	public String name;
	public int quantity;

	public CartItemInfo(WeShopOrderCartView view) {
	}
}
