/*
 * Posted to the activity's handler by CouponListFetchTask when no valid coupons came back; it
 * swaps the list view for the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

final class CouponEmptyShowRunnable implements Runnable {

	/**
	 * The fetch task is kept only to reach its activity field.
	 */
	private CouponListFetchTask owner;

	CouponEmptyShowRunnable(CouponListFetchTask couponListLoader) {
		this.owner = couponListLoader;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
	}

	

}
