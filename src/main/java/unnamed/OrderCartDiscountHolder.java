/*
 * Holds the one text widget of a discount row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class OrderCartDiscountHolder {
	TextView nameText;

	OrderCartDiscountHolder(WeShopOrderCartView view) {
	}
}
