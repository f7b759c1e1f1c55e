/*
 * Opens the action attached to a tapped coupon row through ActionDispatcher.dispatch; a row whose
 * coupon has no action does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private MyCouponActivity couponActivity;
	
	public CouponItemClickListener(MyCouponActivity myCouponActivity) {
		this.couponActivity = myCouponActivity;
	}


	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Rows are offset by one against the coupon list: position 1 reads coupon 0, and position
		// 3 reads coupon 2.
		if (((CouponData) MyCouponActivity.getCoupons(couponActivity).get(position - 1)).action != null) {
			ActionDispatcher.dispatch(MyCouponActivity.getContext(couponActivity), ((CouponData) MyCouponActivity.getCoupons(couponActivity).get(position - 1)).action, null);
		}
		
	}

}
