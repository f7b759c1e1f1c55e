/*
 * Posted to the UI handler when updating an existing address fails; shows that ActionInfo's
 * message in the address-add view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSaveFailRunnable implements Runnable {
	private ReceiverAddressSaveRunnable saver;
	private ActionInfo actionInfo;

	ReceiverAddressSaveFailRunnable(ReceiverAddressSaveRunnable saver,
			ActionInfo actionInfo) {
		this.saver = saver;
		this.actionInfo = actionInfo;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(saver.outer.view,
				WeShopReceiverAddressAddView.getActivity(saver.outer.view), actionInfo.message);
	}

}
