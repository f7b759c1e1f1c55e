/*
 * Handler for the coupon screen: a message with what = 1, as sent after a successful accept or
 * reject, calls MyCouponActivity.reload; any other code only reaches the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponResultHandler extends Handler {

    private MyCouponActivity activity;

    public CouponResultHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if(msg.what == 1) {
            MyCouponActivity.reload(this.activity);
        }

        super.handleMessage(msg);
    }
}
