/*
 * Holds the detail row's views so CouponAdapter can rebind a reused row; the activity argument is
 * not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponDetailHolder {
    ImageView icon;
    TextView title, amount, validity, code;
    TextView useButton, detailButton, expiry;

    CouponDetailHolder(MyCouponActivity activity) {
    }
}
