/*
 * Shows in a dialog the status message of the order result stored on the view, after OrderLoadTask
 * receives an unsuccessful status.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopMyOrderView;

final class OrderLoadFailRunnable implements Runnable {
    private OrderLoadTask task;

    OrderLoadFailRunnable(OrderLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showDialog(task.owner, WeShopMyOrderView.getActivity(task.owner), WeShopMyOrderView.getOrderResult(task.owner).status.message);
    }
}
