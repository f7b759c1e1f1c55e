/*
 * Applies a type 1 or 3 coupon from its detail row: it passes the coupon id, fixed when the row
 * was bound, to MyCouponActivity.useCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponUseClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponData coupon;

    CouponUseClickListener(CouponAdapter adapter, CouponData coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.id);
    }
}
