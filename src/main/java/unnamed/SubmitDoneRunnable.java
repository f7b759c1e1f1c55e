/*
 * Closes the evaluation page after a successful order-finish request. SubmitRunnable posts it on
 * the URL path, and run() shows a toast, sets result code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class SubmitDoneRunnable implements Runnable {
    private SubmitRunnable task;

    SubmitDoneRunnable(SubmitRunnable task) {
        this.task = task;
    }

    /**
     * 评价提交成功，关闭页面
     */
    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.evaluationView), 2131165189, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.task.listener.evaluationView).setResult(60235);
        WeShopEvaluationView.getActivity(this.task.listener.evaluationView).finish();
    }
}
