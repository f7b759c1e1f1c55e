/*
 * Posted to the UI handler when adding a new address fails; shows the add response's status
 * message in the address-add view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveResultRunnable implements Runnable {
	private ReceiverAddressSaveRunnable saver;
	private ReceiverAddressResult result;
	
	ReceiverAddressSaveResultRunnable(ReceiverAddressSaveRunnable saver, ReceiverAddressResult result) {
		this.saver = saver;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(saver.outer.view,
				WeShopReceiverAddressAddView.getActivity(saver.outer.view), result.status.message);
	}

}
