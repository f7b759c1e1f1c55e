/*
 * Dialog button listener that only dismisses the dialog; the home view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
	public ShopHomeDialogDismissListener(WeShopShopHomeView homeView) {}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
