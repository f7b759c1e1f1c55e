/*
 * Runs the argue request off the UI thread and reports back through the activity that
 * ArgueSubmitClickListener holds. It reads the order query parameters and the typed message,
 * builds one URL, and parses the StatusInfo object of the reply. It dismisses the progress dialog
 * before acting on the outcome.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Sends the order params and the typed message. On success it finishes with 60235; otherwise it
 * shows the server message, or the network error when the request fails.
 */
final class ArgueSubmitRunnable implements Runnable {
    private ArgueSubmitClickListener holder;

    ArgueSubmitRunnable(ArgueSubmitClickListener argueSubmitListener) {
        this.holder = argueSubmitListener;
    }

    @Override
    public final void run() {
        try {
            WeShopArgueActivity weShopArgueActivity = this.holder.activity;
            String orderParams = WeShopArgueActivity.getOrderInfo(this.holder.activity).queryParams;
            String message = WeShopArgueActivity.getMessageInput(this.holder.activity).getText().toString();
            // Only the message is URL-encoded; orderParams is appended as it stands, so it must
            // already be a valid query fragment, and the common params come after msg.
            String url = UrlBuilder.getBaseUrl(weShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + UrlBuilder.extension + "?" + orderParams + "&msg=" + URLEncoder.encode(message) + UrlBuilder.getCommonParams(weShopArgueActivity);
            ActionInfo actionInfo = new ActionInfo(HttpClient.request(weShopArgueActivity, url, 0, true, false).getObject("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(this.holder.activity).dismiss();
            if (!actionInfo.success) {
                final String text = actionInfo.message;
                // A Toast must be shown on the UI thread, so the server message is posted there;
                // it is copied to a final local first so the anonymous Runnable can use it.
                this.holder.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(holder.activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            this.holder.activity.setResult(60235);
            this.holder.activity.finish();
        } catch (Exception e) {
            // A thrown request or parse error still dismisses the dialog, then shows the fixed
            // network error text instead of a server message.
            e.printStackTrace();
            WeShopArgueActivity.getProgressDialog(this.holder.activity).dismiss();
            this.holder.activity.runOnUiThread(() -> Toast.makeText(holder.activity, cn.zhui.client3679244.R.string.network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
