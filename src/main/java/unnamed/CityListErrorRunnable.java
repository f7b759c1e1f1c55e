package unnamed;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

/**
 * Runs on the UI thread and posts the message one more time, so it shows one message later.
 */
final class CityListErrorRunnable implements Runnable {
	final CityListLoadRunnable loader;

	CityListErrorRunnable(CityListLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getUiHandler(loader.outer.view).post(
				new CityListErrorMessageRunnable(this));
	}
}
