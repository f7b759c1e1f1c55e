/*
 * Click handler that starts submitting an evaluation. It hides the keyboard and shows a refusal
 * toast while the page reports it cannot submit. Otherwise it joins the uploaded picture ids and
 * hands them to SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopEvaluationView;

/**
 * 提交评价的点击监听器
 */
public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluationView;

    final ActionItem actionItem;

    public SubmitClickListener(WeShopEvaluationView evaluationView, ActionItem actionItem) {
        this.evaluationView = evaluationView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getContentEdit(this.evaluationView).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(this.evaluationView)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), 2131165604, Toast.LENGTH_SHORT).show();
        } else {
            String picString = "";
            for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.evaluationView).size(); i++) {
                // Each uploaded entry adds the id of its first picture plus a comma, so ids 12 and
                // 34 give "12,34,"; with no uploads the string stays empty.
                picString = picString + WeShopEvaluationView.getUploadedPics(this.evaluationView).get(i).pics.get(0).id + ",";
            }
            new Thread(new SubmitRunnable(this, picString)).start();
        }
    }
}
