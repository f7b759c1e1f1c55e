/*
 * Retry button of the load-error dialog: shows the detail view's progress dialog again and
 * restarts the view's load task on a new thread, so the request runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable errorDialog;

    ErrorDialogRetryListener(ErrorDialogRunnable errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.errorDialog.loadTask.detailView).show();
        new Thread(CommodityDetailPageView.getLoadTask(this.errorDialog.loadTask.detailView)).start();
    }

}
