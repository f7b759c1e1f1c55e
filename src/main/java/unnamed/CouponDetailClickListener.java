/*
 * Opens the detail view for one coupon: on click it passes the coupon id, fixed when the row was
 * bound, to MyCouponActivity.showCouponDetail through the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponDetailClickListener implements View.OnClickListener {
    private CouponAdapter adapter;
    private CouponData coupon;

    CouponDetailClickListener(CouponAdapter adapter, CouponData coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.id);
    }
}
