/*
 * Posted by OrderSubmitWorker when the submit result's status is not successful; it shows that
 * status message through the cart view's message helper.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopOrderCartView;

final class OrderSubmitResultRunnable implements Runnable {
    private SubmitOrderResult result;
    private OrderSubmitWorker worker;

    OrderSubmitResultRunnable(OrderSubmitWorker worker, SubmitOrderResult result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(worker.submitTask.listener.cartView, WeShopOrderCartView.getActivity(worker.submitTask.listener.cartView), result.status.message);
    }
}
