/*
 * Clicking the promotion bar dispatches the promotion action stored on the detail view, using the
 * activity held by the UpdateViewRunnable that installed this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class PromotionBarClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    PromotionBarClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.updateTask.activity, CommodityDetailPageView.getPromotionAction(this.updateTask.detailView), null);
    }

}
