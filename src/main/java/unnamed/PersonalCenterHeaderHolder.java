/*
 * Keeps references to the personal center header's widgets: avatar, name, points, level, coupon,
 * image strip, divider and VIP icon. The constructor ignores its view argument, so every field
 * stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.LayoutImageView;
import cn.zhui.client3679244.component.RoundImageView;
import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
	RoundImageView	avatar;
	TextView	textName;
	TextView	textPoints;
	TextView	textLevel;
	TextView	textCoupon;
	LinearLayout	layoutCoupon;
	LayoutImageView	layoutImages;
	View	divider;
	ImageView	iconVip;

	PersonalCenterHeaderHolder(WeShopPersonalCenterView view) {}
}
