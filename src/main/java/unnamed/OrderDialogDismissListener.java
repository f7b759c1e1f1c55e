/*
 * Dialog button handler that only closes its dialog; the order view given to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopMyOrderView;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener {
    public OrderDialogDismissListener(WeShopMyOrderView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
