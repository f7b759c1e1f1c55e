/*
 * Click listener that only dismisses the given dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

public final class DismissClickListener implements View.OnClickListener {

	private Dialog dialog;

	public DismissClickListener(MyCouponActivity myCouponActivity, Dialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
	
}
