/*
 * Shows the server message from a failed API submission on the UI thread. SubmitRunnable posts it
 * when the appraise result reports failure, and it reaches the view through the task's click
 * listener.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class ShowResultMessageRunnable implements Runnable {
    private ShopDetailPayload result;
    private SubmitRunnable task;

    ShowResultMessageRunnable(SubmitRunnable task, ShopDetailPayload result) {
        this.task = task;
        this.result = result;
    }

    /**
     * 显示操作结果
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.result.status.message);
    }
}
