package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3679244.MyCouponActivity;

public final class CouponResultHandler extends Handler {

    private MyCouponActivity activity;

    public CouponResultHandler(MyCouponActivity paramMyCoupon) {
        this.activity = paramMyCoupon;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // What 1 is sent by the accept and reject tasks after a successful call, and it triggers a
        // reload of the activity.
        if(paramMessage.what == 1) {
            MyCouponActivity.reload(this.activity);
        }

        super.handleMessage(paramMessage);
    }
}
