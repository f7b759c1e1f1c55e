/*
 * Posted to the activity's handler when drawing a coupon fails. It closes the progress dialog and
 * shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.MyCouponActivity;

final class DrawCouponFailureRunnable implements Runnable {

	private DrawCouponTask owner;
	private DrawCouponResponse result;

	DrawCouponFailureRunnable(DrawCouponTask drawCouponTask, DrawCouponResponse response) {
		this.owner = drawCouponTask;
		this.result = response;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(owner.activity).dismiss();
		// The message comes either from the server response or from the network-error string that
		// DrawCouponTask sets after an exception.
		Toast.makeText(MyCouponActivity.getContext(owner.activity), result.status.message, Toast.LENGTH_SHORT).show();
	}

	

}
