/*
 * Asks the server, off the UI thread, whether the order has been paid. It then posts the matching
 * success or failure runnable to the activity's handler, so the follow-up runs on that handler's
 * thread. The fields are package-visible for those runnables.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.WeShopPayActivity;

final class PayCheckRunnable implements Runnable {
    final DialogInterface dialog;
    final PayCheckDialogListener listener;

    PayCheckRunnable(PayCheckDialogListener payCheckDialogListener, DialogInterface dialogInterface) {
        this.listener = payCheckDialogListener;
        this.dialog = dialogInterface;
    }

    @Override
    public final void run() {
        try {
            WeShopPayActivity weShopPayActivity = this.listener.activity;
            long tradeId = WeShopPayActivity.getOrderId(this.listener.activity);
            String tradeIds = WeShopPayActivity.getOrderIds(this.listener.activity);
            // TID carries the single order id and TIDs the id list string as given, so id 42
            // yields "?TID=42&TIDs=" followed by the list, then the common params.
            String url = UrlBuilder.getBaseUrl(weShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + UrlBuilder.extension + "?TID=" + tradeId + "&TIDs=" + tradeIds + UrlBuilder.getCommonParams(weShopPayActivity);
            PayCheckResponse response = new PayCheckResponse(HttpClient.request(weShopPayActivity, url, 0, true, false));
            // Both the status and the paid flag must be true. Anything else, a failed request
            // included, takes the failure path.
            if (response.status.success && response.paid) {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckSuccessRunnable(this));
            } else {
                WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailureRunnable(this));
            }
        } catch (Exception e) {
            // A thrown request or parse error is reported through the same failure runnable as an
            // unpaid result.
            e.printStackTrace();
            WeShopPayActivity.getHandler(this.listener.activity).post(new PayCheckFailureRunnable(this));
        }
    }
}
