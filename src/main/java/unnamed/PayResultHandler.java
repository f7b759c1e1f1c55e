/*
 * Handles payment result messages on the handler's thread, and only message code 1 is acted on.
 * The string in msg.obj is searched for its resultStatus field and checked by PayResultParser
 * against the sign from the stored PayResponse. It then either finishes the activity with the
 * action item's uiControl result or shows an alert. If parsing throws, the raw result text is
 * shown instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3679244.PaylistActivity;
import cn.zhui.client3679244.R;

public final class PayResultHandler extends Handler {

	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String rawResult = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				try {
					// Example: for text containing resultStatus={9000};, end finds the closing
					// brace, and the substring keeps {9000} with both braces.
					int start = rawResult.indexOf("resultStatus=");
					int end = start + "resultStatus=".length();
					end = rawResult.indexOf("}", end);
					
					String resultStatus = rawResult.substring(start + "resultStatus=".length(), end + 1);
					
					PayResultParser paser = new PayResultParser(rawResult);
					// A verify result of 1 shows the status-error alert and skips the status
					// check.
					if (paser.verify(PaylistActivity.getPayResponse(activity).sign) == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.title_dialog_pay), activity.getResources().getString(R.string.error_msgstatus), android.R.drawable.ic_dialog_alert);
					} else {
						if (resultStatus.equals("{9000}")) {
							// Alipay success
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
						} else {
							// The braces are stripped to look up a string resource, so status {N}
							// looks up alpay_error_N.
							int i = activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", activity.getPackageName());
							ApiClient.showAlert(activity, activity.getString(R.string.title_dialog_pay), activity.getString(i), R.drawable.btn_sys_on);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// unknown error
					ApiClient.showAlert(activity, activity.getString(R.string.title_dialog_pay), rawResult, R.drawable.btn_sys_on);
				}
				break;
		

			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
