/*
 * Confirms an order's second button from a dialog. It makes sure the button's action parameters
 * carry the first goods' item id, the order id and the seller id, marks the button as clicked,
 * then dispatches it inside the order view's container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopMyOrderView;

final class OrderGoodsDialogClickListener implements DialogInterface.OnClickListener {
    private OrderSecondButtonListener owner;

    OrderGoodsDialogClickListener(OrderSecondButtonListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each key is appended only when its name does not already occur anywhere in the parameter
        // string, so repeated taps add no duplicates; for example, "a=1" with item 7 becomes
        // "a=1&itemid=7".
        if (owner.order.buttons.get(1).actionParam.indexOf("itemid") < 0) {
            ActionItem button = owner.order.buttons.get(1);
            button.actionParam = new StringBuilder(button.actionParam).append("&itemid=").append(owner.order.goods.get(0).itemId).toString();
        }
        if (owner.order.buttons.get(1).actionParam.indexOf("OID") < 0) {
            ActionItem button = owner.order.buttons.get(1);
            button.actionParam = new StringBuilder(button.actionParam).append("&OID=").append(owner.order.goods.get(0).orderId).toString();
        }
        if (owner.order.buttons.get(1).actionParam.indexOf("toUID") < 0) {
            ActionItem button = owner.order.buttons.get(1);
            button.actionParam = new StringBuilder(button.actionParam).append("&toUID=").append(owner.order.sellerId).toString();
        }
        owner.order.buttons.get(1).clicked = true;
        ActionDispatcher.dispatch(owner.adapter.activity, owner.order.buttons.get(1), WeShopMyOrderView.getContainer(owner.adapter.orderView), null, null);
    }
}
