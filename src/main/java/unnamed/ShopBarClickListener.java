/*
 * Clicking the shop entry dispatches the shop action stored on the detail view, using the activity
 * held by the UpdateViewRunnable that installed this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ShopBarClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    ShopBarClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(this.updateTask.activity, CommodityDetailPageView.getShopAction(this.updateTask.detailView), null);
    }

}
