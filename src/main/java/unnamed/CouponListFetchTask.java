/*
 * Background job that downloads the user's coupon list with query ft=-2 and stores it in the
 * activity as the valid-coupon list. It then posts CouponListShowRunnable or
 * CouponEmptyShowRunnable to the activity's handler, so the view change happens on the handler's
 * thread. Those runnables reach the activity through the package-visible activity field.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponListFetchTask implements Runnable {

	/**
	 * Package-visible so the posted runnables can reach the activity.
	 */
	final MyCouponActivity activity;
	public CouponListFetchTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			String url = UrlBuilder.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ UrlBuilder.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// When the status is not successful, nothing is posted and the views keep their
			// current state.
			if (response.status.success) {
				// got the list successfully
				MyCouponActivity.setValidCoupons(activity, response.coupons);
				// A null or empty list both lead to the empty view.
				if ((MyCouponActivity.getValidCoupons(activity) != null)
						&& (MyCouponActivity.getValidCoupons(activity).size() > 0)) {
					// valid coupon list
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponEmptyShowRunnable(this));
				}
			}
		} catch (Exception e) {
			// Network or parse errors are only printed; no view change is posted.
			e.printStackTrace();
		}
		
	}

}
