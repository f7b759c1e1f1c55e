/*
 * Refresh callback that reloads the evaluation view, passing loadData whatever request parameters
 * the view holds at the moment onRefresh runs.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopEvaluationView;

/**
 * 刷新评价后的回调
 */
public final class EvaluationRefresher implements ActionCallback {
    private WeShopEvaluationView evaluationView;

    public EvaluationRefresher(WeShopEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    @Override
    public final void onRefresh() {
        WeShopEvaluationView.loadData(this.evaluationView, WeShopEvaluationView.getRequestParams(this.evaluationView));
    }
}
