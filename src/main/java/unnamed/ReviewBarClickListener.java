/*
 * Clicking the review bar dispatches the review action stored on the detail view, using the
 * activity held by the UpdateViewRunnable that installed this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ReviewBarClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    ReviewBarClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.updateTask.activity, CommodityDetailPageView.getReviewAction(this.updateTask.detailView), null);
    }

}
