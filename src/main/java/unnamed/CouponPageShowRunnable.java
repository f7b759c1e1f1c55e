/*
 * Posted by CouponPageLoadTask when the merged list has coupons; it calls
 * MyCouponActivity.showCoupons on the handler's thread.
 */
package unnamed;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponPageShowRunnable implements Runnable {

	private CouponPageLoadTask owner;

	CouponPageShowRunnable(CouponPageLoadTask couponPageLoader) {
		this.owner = couponPageLoader;
	}

	@Override
	public final void run() {
		MyCouponActivity.showCoupons(owner.activity);
	}

}
