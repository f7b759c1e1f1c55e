/*
 * Posted by CouponListFetchTask once a non-empty valid list is stored. It shows the list view,
 * hides the empty view and installs a new CouponAdapter over the valid coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {

	private CouponListFetchTask owner;

	CouponListShowRunnable(CouponListFetchTask couponListLoader) {
		this.owner = couponListLoader;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.GONE);
		// The adapter reads the list the fetch task stored before it posted this runnable.
		MyCouponActivity.getListView(owner.activity).setAdapter(new CouponAdapter(owner.activity,
				MyCouponActivity.getContext(owner.activity),
				MyCouponActivity.getValidCoupons(owner.activity)));
	}

	
}
