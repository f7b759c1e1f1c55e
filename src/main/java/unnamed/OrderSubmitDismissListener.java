/*
 * Dismisses the dialog whichever button was pressed; the view argument is ignored, so one instance
 * fits any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissListener implements DialogInterface.OnClickListener {
	public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
