/*
 * Handles a payment result string delivered as message.obj with what equal to 1, and first tells
 * the activity that a result arrived. It extracts the status code and checks the signature against
 * the stored pay response. After that, status {9000} finishes the screen and opens BaseActivity
 * with buyok set to true. Any other code shows an alert whose text is looked up by name.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
    private WeShopPayActivity activity;

    public PayResultHandler2(WeShopPayActivity weShopPayActivity) {
        this.activity = weShopPayActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // The cast happens before the switch, so a non-String obj throws here and is caught by
            // the outer catch.
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.onPayResultReceived();
                    try {
                        // cut out the "{code}" that follows resultStatus=
                        int statusIndex = result.indexOf("resultStatus=");
                        // start points just past "resultStatus=", and the substring runs up to and
                        // including the next '}', so "resultStatus={9000};..." yields "{9000}".
                        int start = "resultStatus=".length() + statusIndex;
                        String status = result.substring(start, result.indexOf("}", start) + 1);
                        // When verify returns 1, an alert is shown and handling stops, whatever
                        // the status is.
                        if (new PayResultParser(result).verify(WeShopPayActivity.getPayResponse(this.activity).sign) == 1) {
                            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), android.R.drawable.ic_dialog_alert);
                            break;
                        } else if (status.equals("{9000}")) {
                            // A stored result code of 60235 is passed through; any other becomes
                            // 1.
                            if (WeShopPayActivity.getResultCode(this.activity) != 60235) {
                                this.activity.setResult(1);
                            } else {
                                this.activity.setResult(60235);
                            }
                            this.activity.finish();
                            Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
                            ActionItem actionItem = new ActionItem();
                            actionItem.actionType = 200003;
                            intent.putExtra("buyok", true);
                            intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
                            intent.putExtra("ActionItem", actionItem);
                            this.activity.startActivityForResult(intent, 60234);
                            break;
                        } else {
                            // The braces are stripped to build the resource name, so "{4000}"
                            // looks up the string alpay_error_4000; a name with no matching
                            // resource throws into the catch below.
                            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), 2130837752);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any parse, verify or lookup failure, the raw result string itself
                        // becomes the alert text.
                        ApiClient.showAlert(this.activity, this.activity.getString(2131165224), result, 2130837752);
                        break;
                    }
            }
            super.handleMessage(message);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
