/*
 * Closes the dialog given at construction on any click; the view argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class DismissDialogClickListener implements View.OnClickListener {
	private Dialog dialog;

	public DismissDialogClickListener(WeShopOrderSubmitView view, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
