/*
 * Forwards order data to the order view for display.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopMyOrderView;

public class WeShopOrderUpdater {

    public final WeShopMyOrderView orderView;

    public WeShopOrderUpdater(WeShopMyOrderView weShopMyOrderView) {
        orderView = weShopMyOrderView;
    }

    public void updateOrders(final OrderData orderData) {
        orderView.showOrder(orderData);
    }

}
