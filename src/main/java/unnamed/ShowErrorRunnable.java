/*
 * Shows a submit failure on the UI thread. SubmitRunnable posts it from its catch block, and run()
 * passes the exception's message, which may be null, to the evaluation view's showMessage.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class ShowErrorRunnable implements Runnable {
    private Exception error;
    private SubmitRunnable task;

    ShowErrorRunnable(SubmitRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }

    /**
     * 显示错误提示
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.error.getMessage());
    }
}
