/*
 * Dialog button listener whose constructor ignores the given view and whose onClick runs no code
 * of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

public final class DialogDismissClickListener implements
		DialogInterface.OnClickListener {

	public DialogDismissClickListener(WeShopReceiverAddressAddView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
