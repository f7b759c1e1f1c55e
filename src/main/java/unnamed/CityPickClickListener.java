/*
 * On a click, shows the address-add view's loading dialog, then starts a new thread running
 * CityListLoadRunnable, which dismisses it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

public final class CityPickClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public CityPickClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.loadingDialog.show();
		new Thread(new CityListLoadRunnable(this)).start();
		
	}

}
