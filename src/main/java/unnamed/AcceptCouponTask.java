/*
 * Runnable that asks the server to accept one coupon, identified by the log id given to the
 * constructor, through an HTTP request built from the base URL and the common parameters. The
 * StatusInfo object of the reply decides the outcome. On success it sends a message with what = 1
 * to the activity's handler, the code CouponResultHandler answers with a reload. Any exception is
 * printed and shown as a network-error toast on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.zhui.client3679244.MyCouponActivity;
import cn.zhui.client3679244.R;

public final class AcceptCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getAppContext(this.activity);
            int id = this.logId;
            String baseUrl = UrlBuilder.getBaseUrl(context, "");
            String params = UrlBuilder.getCommonParams(context);
            // With logId 42 the query reads logId=42, and the common parameter string follows it
            // directly.
            String url = baseUrl + "/weshop/coupon/WsAcceptCoupon.json?logId=" + id + params;
            AgentResult agentResult = HttpClient.request(context, url, 0, true, false);
            ActionInfo info = new ActionInfo(agentResult.getObject("StatusInfo"));
            if(info.success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
		} catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(() -> Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show());
		}
    }
}
