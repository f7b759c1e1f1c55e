/*
 * Posted to the UI thread by LoadHtmlTask when loading throws. It shows an alert with the
 * exception message, with retry and exit buttons wired to ErrorDialogRetryListener and
 * ErrorDialogExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ErrorDialogRunnable implements Runnable {
    final LoadHtmlTask loadTask;
    private Exception error;

    ErrorDialogRunnable(LoadHtmlTask task, Exception e) {
        loadTask = task;
        error = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(loadTask.detailView)).setIcon(2130837672).setTitle(2131165224)
                    .setMessage(error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
                    .setNegativeButton(2131165225, new ErrorDialogExitListener(this)).show();
        } catch (Exception e) {
            // Failures while building or showing the dialog are only printed.
            e.printStackTrace();
        }
    }

}
