/*
 * Opens the detail view for a type 2 coupon by passing its id to
 * MyCouponActivity.showCouponDetail, the same call that CouponDetailClickListener makes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponType2DetailClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponData coupon;

    CouponType2DetailClickListener(CouponAdapter adapter, CouponData coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.id);
    }
}
