/*
 * Click listener that dismisses the dialog it was built with and then calls
 * MyCouponActivity.reload, so closing the dialog this way also refreshes the coupon screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3679244.MyCouponActivity;

public final class DialogDismissListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private Dialog dialog;

    public DialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        MyCouponActivity.reload(this.activity);
    }

}
