/*
 * Background job that loads one page of coupons, 20 per page, for the activity's current page
 * number. It stores the response and paging values in the activity and merges the coupons into the
 * activity's list. Page 1 replaces the list, while later pages append to it, and any extra coupons
 * are appended after the page's own. It then posts CouponPageShowRunnable or
 * CouponPageEmptyRunnable to the activity's handler.
 */
package unnamed;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {

	final MyCouponActivity activity;
	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// The request uses the page number held before this response updates it.
			MyCouponActivity.setPageResponse(activity, new CouponListResponse(HttpClient.request(MyCouponActivity.getContext(activity), 
					UrlBuilder.getBaseUrl(MyCouponActivity.getContext(activity), "")
							+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
							+ (MyCouponActivity.getCurrentPage(activity))
							+ "&PageSize=20" 
							+ UrlBuilder.getCommonParams(MyCouponActivity.getContext(activity)), 
							0, true, false))) ;

			if (MyCouponActivity.getPageResponse(activity).status.success) {
				// got the list successfully
				if (MyCouponActivity.getPageResponse(activity).paging != null) {
					// Paging values from the server override the counters; without paging, the
					// previous values stay.
					MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getPageResponse(activity).paging.currentPage);
					MyCouponActivity.setPageCount(activity, MyCouponActivity.getPageResponse(activity).paging.pageCount);
				}
				// Example: currentPage 3 with pageCount 3 marks the list as on its last page,
				// while 2 of 3 does not.
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity)) {
					MyCouponActivity.getListView(activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(activity).isLastPage = false;
				}
				// Decided by the page number the server returned: page 2 appends its coupons to
				// page 1's list.
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResponse(activity).coupons);
				} else {
					// for the first page
					MyCouponActivity.setCoupons(activity, MyCouponActivity.getPageResponse(activity).coupons);
				}

				if ((MyCouponActivity.getPageResponse(activity).extraCoupons != null)
						&& (MyCouponActivity.getPageResponse(activity).extraCoupons.size() > 0)) {
					// Extra coupons are appended on every successful load that carries them, after
					// the page's coupons.
					MyCouponActivity.getCoupons(activity).addAll(MyCouponActivity.getPageResponse(activity).extraCoupons);
				}
				if ((MyCouponActivity.getCoupons(activity) != null) 
						&& (MyCouponActivity.getCoupons(activity).size() > 0)) {
					MyCouponActivity.getHandler(activity).post(new CouponPageShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponPageEmptyRunnable(this));
				}
			}
		} catch (Exception e) {
			// Failures are only printed; nothing is posted, so the views stay as they were.
			e.printStackTrace();
		}
		
	}

}
