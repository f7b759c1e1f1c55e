/*
 * Confirms an order's second button before running it: a tap opens a yes/no dialog, and its OK
 * handler receives this listener so it can read the adapter and order fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** An order's second button: asks first, then runs it (OrderGoodsDialogClickListener). */
final class OrderSecondButtonListener implements View.OnClickListener
{
  final OrderListAdapter adapter;
  final OrderGroup order;

  OrderSecondButtonListener(OrderListAdapter adapter, OrderGroup order)
  {
    this.adapter = adapter;
    this.order = order;
  }

  public final void onClick(View v)
  {
    // The order must have at least two buttons; the message is the second button's name plus a
    // question mark.
    new AlertDialog.Builder(adapter.activity).setMessage(order.buttons.get(1).name + "?")
        .setPositiveButton(cn.zhui.client3679244.R.string.ok, new OrderGoodsDialogClickListener(this))
        .setNegativeButton(cn.zhui.client3679244.R.string.CANCEL, new OrderDialogDismissListener(adapter.orderView)).show();
  }
}
