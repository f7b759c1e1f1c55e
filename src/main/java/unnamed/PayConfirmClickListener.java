/*
 * Shows a confirmation alert when clicked; the positive button runs PayConfirmListener2, and the
 * negative button has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3679244.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener {
    final WeShopPayActivity activity;

    public PayConfirmClickListener(WeShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayConfirmListener2(this)).setNegativeButton(2131165222, null).show();
    }
}
