/*
 * Shows a tip from a string resource on the evaluation page. PicSelectClickListener posts it to
 * the UI handler when there is no cover to open the picker with.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopEvaluationView;

final class ShowTipRunnable implements Runnable {
    private PicSelectClickListener clickListener;

    ShowTipRunnable(PicSelectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 显示提示信息
     */
    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.clickListener.evaluationView, WeShopEvaluationView.getActivity(this.clickListener.evaluationView), WeShopEvaluationView.getActivity(this.clickListener.evaluationView).getString(2131165383));
    }
}
