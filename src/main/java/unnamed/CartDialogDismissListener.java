/*
 * Dialog button handler that only closes the dialog it belongs to; the cart view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    public CartDialogDismissListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
