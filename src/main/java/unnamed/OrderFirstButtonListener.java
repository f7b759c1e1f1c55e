package unnamed;

import android.view.View;

/** An order's first button: runs it for result, so the list reloads when it returns. */
final class OrderFirstButtonListener implements View.OnClickListener
{
  final OrderListAdapter adapter;
  final OrderGroup order;

  OrderFirstButtonListener(OrderListAdapter adapter, OrderGroup order)
  {
    this.adapter = adapter;
    this.order = order;
  }

  public final void onClick(View v)
  {
    ActionItem button = order.buttons.get(0);
    if (button.actionParam.indexOf("OID") < 0 && !order.goods.isEmpty())
      button.actionParam += "&OID=" + order.goods.get(0).orderId;
    button.clicked = true;
    ActionDispatcher.open(adapter.activity, button, "", 1, null, null, null);
  }
}
