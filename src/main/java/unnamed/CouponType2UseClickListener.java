/*
 * Applies a type 2 coupon by passing its id to MyCouponActivity.useCoupon, the same call that
 * CouponUseClickListener makes for types 1 and 3.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponType2UseClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponData coupon;

    CouponType2UseClickListener(CouponAdapter adapter, CouponData coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.id);
    }
}
