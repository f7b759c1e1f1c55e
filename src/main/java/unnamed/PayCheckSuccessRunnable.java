/*
 * Runs on the pay activity's handler after a payment is confirmed. It closes the check dialog and
 * finishes with result 1. It then opens BaseActivity with an ActionItem of type 200003, buyok set
 * to true, toUID and the resultCode kept by the dialog listener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;

final class PayCheckSuccessRunnable implements Runnable {
    private PayCheckRunnable task;

    PayCheckSuccessRunnable(PayCheckRunnable payCheckRunnable) {
        this.task = payCheckRunnable;
    }

    @Override
    public final void run() {
        this.task.dialog.dismiss();
        this.task.listener.activity.setResult(1);
        this.task.listener.activity.finish();
        Intent intent = new Intent(this.task.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200003;
        intent.putExtra("buyok", true);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.listener.activity));
        intent.putExtra("ActionItem", actionItem);
        intent.putExtra("ResultCode", this.task.listener.resultCode);
        // Request code 60234 is the same one that PayConfirmListener2 and PayResultHandler2 use
        // when they open BaseActivity.
        this.task.listener.activity.startActivityForResult(intent, 60234);
    }
}
