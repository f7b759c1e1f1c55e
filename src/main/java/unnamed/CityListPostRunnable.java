/*
 * Posted to the UI handler when the city list request reports failure; shows that response's
 * status message in the address-add view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

final class CityListPostRunnable implements Runnable {
	
	private CityListLoadRunnable loader;
	private CityListResponse cityList;
	
	CityListPostRunnable(CityListLoadRunnable loader, CityListResponse cityList) {
		this.loader = loader;
		this.cityList = cityList;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(loader.outer.view, WeShopReceiverAddressAddView.getActivity(loader.outer.view), cityList.status.message);
	}
}
