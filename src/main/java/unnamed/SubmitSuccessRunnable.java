/*
 * Closes the evaluation page after a successful API submission. SubmitRunnable posts it on the API
 * path, and run() shows the same toast as the URL path but sets result code 222.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
    private SubmitRunnable task;

    SubmitSuccessRunnable(SubmitRunnable task) {
        this.task = task;
    }

    /**
     * 评价提交成功，关闭页面
     */
    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.task.listener.evaluationView).setResult(222);
        WeShopEvaluationView.getActivity(this.task.listener.evaluationView).finish();
    }
}
