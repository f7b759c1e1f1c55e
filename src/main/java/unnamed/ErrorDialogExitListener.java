/*
 * Negative button of the load-error dialog: closes the activity that owns the commodity detail
 * view, reached through the ErrorDialogRunnable and its LoadHtmlTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable errorDialog;

    ErrorDialogExitListener(ErrorDialogRunnable errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.errorDialog.loadTask.detailView).finish();
    }

}
