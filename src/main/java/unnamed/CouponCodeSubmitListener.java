/*
 * Handles the submit button of the coupon-code dialog. When the input holds text, it asks
 * MyCouponActivity.drawCoupon to redeem the typed code. In every case it then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {

	private MyCouponActivity activity;
	private EditText codeInput;
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity, EditText codeInput, Dialog drawDialog) {
		this.activity = activity;
		this.codeInput = codeInput;
		this.dialog = drawDialog;
	}

	@Override
	public final void onClick(View view) {
		if ((codeInput.getText().length() > 0) && (!codeInput.getText().equals(""))) {
			MyCouponActivity.drawCoupon(activity, codeInput.getText().toString());
		}
		// Reached even when the input is empty, so tapping submit with no code just closes the
		// dialog.
		dialog.dismiss();
	}

}
