/*
 * Opens the notice action when the notice bar is clicked, dispatching it with the activity held by
 * the UpdateViewRunnable that installed this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class BannerClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    BannerClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.updateTask.activity, CommodityDetailPageView.getNoticeAction(this.updateTask.detailView), null);
    }

}
