/*
 * Posted by DrawCouponTask after a successful draw. It closes the progress dialog, then passes the
 * response data to MyCouponActivity.showDrawResult.
 */
package unnamed;

import cn.zhui.client3679244.MyCouponActivity;

final class DrawCouponSuccessRunnable implements Runnable {

	private DrawCouponTask owner;
	private DrawCouponResponse result;

	DrawCouponSuccessRunnable(DrawCouponTask drawCouponTask, DrawCouponResponse response) {
		this.owner = drawCouponTask;
		this.result = response;
	}

	@Override
	public final void run() {
		
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		MyCouponActivity.showDrawResult(owner.activity, result.data);
	}

}
