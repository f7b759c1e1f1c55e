/*
 * Click handler on the evaluation page that opens the picture picker when a cover is available, or
 * posts a tip to the UI handler when the cover list is empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopEvaluationView;

/**
 * 图片选择器的点击监听器
 */
public final class PicSelectClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluationView;

    public PicSelectClickListener(WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    /**
     * 跳转到图片选择器
     */
    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(this.evaluationView).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
            ActionItem item = new ActionItem();
            // The picker receives the first cover, the current selection and action type 200007;
            // request code 60234 is the one PicSelectResultListener checks when the picker
            // returns.
            item.actionType = 200007;
            intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverList(this.evaluationView).get(0));
            intent.putExtra("ActionItem", item);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
            WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
        } else {
            WeShopEvaluationView.getUiHandler(this.evaluationView).post(new ShowTipRunnable(this));
        }
    }
}
