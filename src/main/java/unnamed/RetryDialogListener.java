/*
 * Retry handler for the download error dialog: restarts the detail loader and shows the loading
 * dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeiboDetailPageView;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialogOwner;
	
	RetryDialogListener(ErrorDialogTask dialogOwner) {
		this.dialogOwner = dialogOwner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Each click starts a new thread running the view's loader, off the UI thread.
		new Thread(WeiboDetailPageView.getDetailLoader(this.dialogOwner.owner.detailView)).start();
		// The loader dismisses this dialog on failure; on success the append task does.
		WeiboDetailPageView.getLoadingDialog(this.dialogOwner.owner.detailView).show();
	}
}
