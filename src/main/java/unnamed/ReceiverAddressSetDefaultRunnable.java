/*
 * Makes the shown address the default by sending its full receiver info through
 * ApiClient.updateReceiverAddress on a worker thread. A failed response posts an
 * AddressErrorDialogTask to the UI handler. On success the activity gets result code 10003 with an
 * empty intent and finishes.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressSetDefaultRunnable implements Runnable {
	final ReceiverAddressSetDefaultClickListener	outer;
	
	ReceiverAddressSetDefaultRunnable(ReceiverAddressSetDefaultClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		// Set before the request, so the shared receiver info keeps isDefault true even if the
		// update fails or throws.
		WeShopReceiverAddressDetailView.getReceiverInfo(outer.view).isDefault = true;
		try {
			ActionInfo actionInfo = ApiClient.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(outer.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(outer.view));
			if(actionInfo.success == false) {
				WeShopReceiverAddressDetailView.getUiHandler(outer.view).post(
						new AddressErrorDialogTask(this, actionInfo));
			} else {
				WeShopReceiverAddressDetailView.getActivity(outer.view).setResult(10003, new Intent());
				WeShopReceiverAddressDetailView.getActivity(outer.view).finish();
			}
			WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getLoadingDialog(outer.view).dismiss();
			e.printStackTrace();
		}
	}

}
