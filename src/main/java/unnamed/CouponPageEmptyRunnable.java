/*
 * Posted by CouponPageLoadTask when the merged coupon list is null or empty; it switches the
 * screen from the list view to the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {


	private CouponPageLoadTask owner;

	CouponPageEmptyRunnable(CouponPageLoadTask couponPageLoader) {
		this.owner = couponPageLoader;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}


}
