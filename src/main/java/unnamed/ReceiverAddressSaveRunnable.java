/*
 * Runs on the worker thread started by ReceiverAddressSubmitClickListener and saves the receiver
 * info that listener filled in. In modify mode it calls ApiClient.updateReceiverAddress; otherwise
 * it builds the add request URL itself and wraps the response in ReceiverAddressResult. On success
 * the activity gets result code 10001 for an update or 10003 for an add, along with the receiver
 * info, and finishes. A failure posts the server's message to the UI handler. An exception
 * dismisses the dialog and posts the network_error string instead.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveRunnable implements Runnable {
	final ReceiverAddressSubmitClickListener outer;
	
	ReceiverAddressSaveRunnable(ReceiverAddressSubmitClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		try {
			if(WeShopReceiverAddressAddView.isModify(outer.view)) {
				ActionInfo actionInfo = ApiClient.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(outer.view),
						WeShopReceiverAddressAddView.getReceiverInfo(outer.view));
				if(actionInfo.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(outer.view));
					WeShopReceiverAddressAddView.getActivity(outer.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(outer.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(outer.view).post(
							new ReceiverAddressSaveFailRunnable(this, actionInfo));
				}
			} else {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(outer.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(outer.view);
				String url = UrlBuilder.getBaseUrl(activity, "");
				// Post code, address, name and mobile number pass through URLEncoder with the
				// platform default charset. The ids, area code, phone number, extension and
				// default flag are appended as they are, e.g. provinceId 11 gives "?Province=11".
				url += "/weshop/user/WsReceiverAdd." + UrlBuilder.extension + "?Province=" + receiverInfo.provinceId +
					"&City=" + receiverInfo.cityId +
					"&District=" + receiverInfo.districtId +
					"&postCode=" + URLEncoder.encode(receiverInfo.postCode) +
					"&address=" + URLEncoder.encode(receiverInfo.detailAddress) +
					"&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) +
					"&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) +
					"&areaCode=" + receiverInfo.areaCode +
					"&phoneNumber=" + receiverInfo.phoneNumber +
					"&phoneExt=" + receiverInfo.phoneExt +
					"&IsDefault=" + receiverInfo.isDefault +
					UrlBuilder.getCommonParams(activity);
				ReceiverAddressResult result = new ReceiverAddressResult(HttpClient.request(activity, url, 0, true, false));
				if(result.status.success) {
					Intent intent = new Intent();
					// The id from the response is copied into the receiver info before it goes
					// into the intent, so the caller receives the saved address with its new id.
					WeShopReceiverAddressAddView.getReceiverInfo(outer.view).id = result.id;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(outer.view));
					WeShopReceiverAddressAddView.getActivity(outer.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(outer.view).finish();
				} else {
					WeShopReceiverAddressAddView.getUiHandler(outer.view).post(
							new ReceiverAddressSaveResultRunnable(this, result));
				}
			}
			// Reached after a success or after a failure message is posted; the exception path
			// below dismisses the dialog on its own.
			outer.view.loadingDialog.dismiss();
		} catch (Exception e) {
			outer.view.loadingDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getUiHandler(outer.view).post(() -> WeShopReceiverAddressAddView.showMessage(outer.view,
					WeShopReceiverAddressAddView.getActivity(outer.view), WeShopReceiverAddressAddView.getActivity(outer.view).getString(cn.zhui.client3679244.R.string.network_error)));
		}
	}

}
