/*
 * Starts a payment check when its dialog button is pressed by running PayCheckRunnable on a new
 * thread. It passes the dialog on so the outcome runnables can dismiss it, and keeps resultCode
 * for the success path.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    final int resultCode;

    public PayCheckDialogListener(WeShopPayActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new PayCheckRunnable(this, dialog)).start();
    }
}
