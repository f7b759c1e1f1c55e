/*
 * Caches the five text views of an address row so that ReceiverAddressAdapter looks them up once
 * per inflated row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	TextView titleText;
	TextView phoneText;
	TextView addressText;
	TextView nameText;
	TextView defaultFlag;

	/**
	 * The view argument is not stored.
	 */
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView addressView) {}
}
