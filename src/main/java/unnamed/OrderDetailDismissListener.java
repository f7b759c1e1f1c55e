/*
 * Dismisses the dialog whichever button was pressed; the page argument is ignored, so one instance
 * fits any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
	public OrderDetailDismissListener(WeShopOrderDetailPage page) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
