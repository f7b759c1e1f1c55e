/*
 * Holds the summary row's views so CouponAdapter can rebind a reused row without fresh lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponHolder {
    ImageView icon;
    TextView title, amount, validity, period;

    CouponHolder(MyCouponActivity activity) {
    }
}
