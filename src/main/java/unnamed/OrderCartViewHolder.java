/*
 * Caches the widgets of one cart row so getView can refill a recycled row without lookups. Which
 * fields are set depends on the layout: nameText, priceText and quantityInput for product rows,
 * the others for group rows.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
	TextView countText;
	LinearLayout giftLayout;
	RelativeLayout promotionLayout;
	RelativeLayout actionLayout;
	TextView actionHintText;
	TextView actionText;
	TextView discountText;
	TextView detailText;
	EditText quantityInput;
	/** The watcher on quantityInput, removed when the row shows another item. */
	CartQuantityWatcher quantityWatcher;
	TextView nameText;
	TextView noteText;
	TextView priceText;
	TextView titleText;
	TextView subtitleText;

	OrderCartViewHolder(WeShopOrderCartView view) {
	}
}
