/*
 * Requests payment data on a background thread, then starts the payment on the UI thread.
 * doInBackground builds the PayGet URL from the action item and pay type, stores the parsed
 * PayResponse in the activity and returns whether its status succeeded. onPostExecute reads that
 * stored response. Pay type 1 hands the pay data and the activity's result handler to
 * PaymentHelper and, when that returns true, swaps the progress dialog for a submitting one. Type
 * 2 starts a union pay transaction and offers to install the plugin when the start call returns
 * non-zero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3679244.PaylistActivity;
import cn.zhui.client3679244.R;

public final class PayAsyncTask extends AsyncTask {
	
	final PaylistActivity activity;

	private ActionItem payParams;
	private Context context;
	private int payType;
	
	public PayAsyncTask(PaylistActivity activity,
			ActionItem payParams, Context context, int payTypeMobile) {
		this.activity = activity;
		this.payParams = payParams;
		this.context = context;
		this.payType = payTypeMobile;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// perform the request here
		return requestPay();
	}

	private Boolean requestPay() {
		boolean ok = true;
		try {
			// extraParams is appended as-is between ZID and PayType; no separator is added here.
			String url = UrlBuilder.getBaseUrl(context, payParams.server) + "/pay/PayGet." + UrlBuilder.extension
					+ "?ActionID=" + payParams.actionId + "&SourceID=" + payParams.sourceId
					+ "&ZID=" + payParams.zid + payParams.extraParams
					+ "&PayType=" + payType + "&UIControl=" + payParams.uiControl
					+ UrlBuilder.getCommonParams(context);
			// The boolean argument is true only for a cacheTime of 0 or more; for example, -1
			// passes false.
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url,
					payParams.cacheTime, payParams.cacheTime >= 0, false)));
			if (!PaylistActivity.getPayResponse(activity).status.success) {
				ok = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception yields false, so onPostExecute skips the payment step.
			ok = false;
		}
		return ok;
	}

	@Override
	protected final void onPostExecute (Object result) {
		Boolean success = (Boolean) result;
		// A false result does nothing beyond the superclass call, and the progress dialog is not
		// dismissed here.
		if (success) {
			try {
				// Pay types other than 1 and 2 fall through with no action.
				switch (payType) {
				case 1:
					// alipay
					if (new PaymentHelper().pay(PaylistActivity.getPayResponse(activity).payData, PaylistActivity.getPayResultHandler(activity), 1, activity)) {
						activity.dismissProgressDialog();
						// Shown only when PaymentHelper.pay returned true; the previous dialog is
						// dismissed first.
						PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(activity, null, activity.getString(R.string.review_status_submit), false));
					}
					break;

				case 2:
					// union pay
					// prompt the user to install the union payment app
					activity.dismissProgressDialog();
					String tn = PaylistActivity.getPayResponse(activity).payData;
					String mode = "00";
					int ret = PayCheckHelper.startPay(activity, null, null, tn, mode);
					// On a non-zero return, the confirm button runs PayPluginInstallListener and
					// the cancel button runs PayPluginCancelListener.
					if(ret != 0) {	
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.event);
						builder.setTitle(R.string.title_dialog_pay);
						builder.setMessage(R.string.text_dialog_pay_installupay);
                        builder.setPositiveButton(R.string.title_save, new PayPluginInstallListener(this));
                        builder.setNegativeButton(R.string.title_cancel, new PayPluginCancelListener(this));
                        AlertDialog dialog = builder.create();
                        dialog.show();
					}
					break;
				}
			} catch (Exception e) {
				// Any error while starting payment shows a generic failure toast.
				Toast.makeText(activity, R.string.error_failure, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	

}
