/*
 * Holds the icon, title and period views of the type 2 summary row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponSimpleHolder {
    ImageView icon;
    TextView title, info;

    CouponSimpleHolder(MyCouponActivity activity) {
    }
}
