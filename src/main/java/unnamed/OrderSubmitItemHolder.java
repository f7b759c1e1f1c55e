/*
 * Holds the one text widget of a coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class OrderSubmitItemHolder {
	TextView text;

	OrderSubmitItemHolder(WeShopOrderSubmitView view) {
	}
}
