/*
 * Shows, in a dialog run through the view's handler, the message of the exception that
 * OrderLoadTask caught.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
    private Exception e;
    private OrderLoadTask task;

    OrderLoadErrorRunnable(OrderLoadTask loadTask, Exception exception) {
        task = loadTask;
        e = exception;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showDialog(task.owner, WeShopMyOrderView.getActivity(task.owner), e.getMessage());
    }
}
