/*
 * Holds an amount and a label as strings; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class PriceInfo {
	public String amount;
	public String label;

	public PriceInfo(WeShopOrderSubmitView view) {
	}
}
