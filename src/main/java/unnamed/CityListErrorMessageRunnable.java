/*
 * Shows the region_load_error string in the address-add view's message dialog, reaching that view
 * through the error runnable, its loader and the loader's click listener.
 */
package unnamed;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

final class CityListErrorMessageRunnable implements Runnable {
	private CityListErrorRunnable errorRunnable;
	
	CityListErrorMessageRunnable(CityListErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(errorRunnable.loader.outer.view, WeShopReceiverAddressAddView.getActivity(errorRunnable.loader.outer.view),
				errorRunnable.loader.outer.view.getResources().getString(R.string.region_load_error));
	}

}
