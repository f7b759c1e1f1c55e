/*
 * Cancel handler for the download error dialog: finishes the detail view's activity, reached
 * through the error task's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask dialogOwner;
	
	FinishActivityListener(ErrorDialogTask dialogOwner) {
		this.dialogOwner = dialogOwner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.dialogOwner.owner.detailView).finish();
	}
}
