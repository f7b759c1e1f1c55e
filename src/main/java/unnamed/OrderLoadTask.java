package unnamed;

import cn.zhui.client3679244.view.WeShopMyOrderView;

/**
 * Fetches one page of 20 orders for the signed-in user. The loading flag is set before the
 * request; this method clears it on a failed status or an exception, and OrderListRefresher clears
 * it once a page is shown.
 */
public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView owner;

    public OrderLoadTask(WeShopMyOrderView view) {
        owner = view;
    }

    @Override
    public final void run() {
        owner.setLoading(owner, true);
        try {
            owner.setOrderResult(owner, ApiClient.fetchOrders(owner.getActivity(owner), owner.getActivity(owner).userInfo.userId, 20, owner.getPage(owner)));
            // A failed status has its message shown through the view's handler rather than from
            // this thread.
            if (!owner.getOrderResult(owner).status.success) {
                owner.setLoading(owner, false);
                owner.getHandler(owner).post(new OrderLoadFailRunnable(this));
            } else {
                owner.renderOrders(owner);
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.setLoading(owner, false);
            owner.getHandler(owner).post(new OrderLoadErrorRunnable(this, e));
        }
    }
}
