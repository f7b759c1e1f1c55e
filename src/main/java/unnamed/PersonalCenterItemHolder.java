/*
 * Keeps references to the widgets of two personal center tiles, orders and address, each with a
 * layout, count, icon and title; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder{

	LinearLayout	layoutOrders;
	TextView	textOrdersCount;
	ImageView	iconOrders;
	TextView	textTitleOrders;
	


	LinearLayout	layoutAddress;
	TextView	textAddressCount;
	ImageView	iconAddress;
	TextView	textTitleAddress;

	PersonalCenterItemHolder(WeShopPersonalCenterView view) {}
}
