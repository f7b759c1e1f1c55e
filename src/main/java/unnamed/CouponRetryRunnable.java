/*
 * Runnable whose run calls MyCouponActivity.refreshCoupons for the stored activity.
 */
package unnamed;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {
	
	private MyCouponActivity activity;

	public CouponRetryRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.refreshCoupons(activity);
	}

}
