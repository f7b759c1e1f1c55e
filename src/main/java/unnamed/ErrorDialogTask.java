/*
 * Shows an alert with the exception's message on the detail view's activity. The Retry button
 * starts the detail loader again through RetryDialogListener, and Cancel closes the activity
 * through FinishActivityListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeiboDetailPageView;

final class ErrorDialogTask implements Runnable {
	/**
	 * Package-visible so that both button listeners reach the detail view through this field.
	 */
	final HtmlLoadRunnable owner;
	private Exception error;
	
	ErrorDialogTask(HtmlLoadRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.detailView))
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle(R.string.error_download_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.RETRY,
							new RetryDialogListener(this))
					.setNegativeButton(R.string.CANCEL,
							new FinishActivityListener(this))
					.show();
		} catch (Exception e) {
			// If building or showing the dialog throws, the error is only printed, and no dialog
			// appears.
			e.printStackTrace();
		}
	}
}
