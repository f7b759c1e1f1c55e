/*
 * When clicked, shows the detail view's loading dialog and starts a new thread running
 * ReceiverAddressSetDefaultRunnable, which dismisses it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressSetDefaultClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;
	
	public ReceiverAddressSetDefaultClickListener(
			WeShopReceiverAddressDetailView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
		new Thread(new ReceiverAddressSetDefaultRunnable(this)).start();
	}
}
