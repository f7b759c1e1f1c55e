/*
 * Shows the status message from a failed order-finish request on the UI thread. SubmitRunnable
 * posts it on the URL path when the status info parsed from the response reports failure.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class ShowStatusMessageRunnable implements Runnable {
    private ActionInfo statusResult;

    private SubmitRunnable task;

    ShowStatusMessageRunnable(SubmitRunnable task, ActionInfo statusResult) {
        this.task = task;
        this.statusResult = statusResult;
    }

    /**
     * 显示操作结果
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.statusResult.message);
    }
}
