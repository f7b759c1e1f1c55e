/*
 * When the alert is confirmed, ends the pay screen without any payment check. It sets result 1,
 * opens BaseActivity with action type 200003, buyok set to false and toUID, and then finishes the
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;

final class PayConfirmListener2 implements DialogInterface.OnClickListener {
    private PayConfirmClickListener listener;

    PayConfirmListener2(PayConfirmClickListener payConfirmListener) {
        this.listener = payConfirmListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.activity.setResult(1);
        Intent intent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200003;
        // buyok false sets this path apart from the checked and paid paths, which send true;
        // unlike PayCheckSuccessRunnable, no ResultCode extra is added.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(this.listener.activity));
        intent.putExtra("ActionItem", actionItem);
        this.listener.activity.startActivityForResult(intent, 60234);
        this.listener.activity.finish();
    }
}
