package unnamed;

import android.view.View;

/** A tap on an order (my orders) or on an order line (detail): opens what it links to. */
final class OrderItemClickListener implements View.OnClickListener
{
  private final android.content.Context context;
  private final ActionItem action;

  OrderItemClickListener(OrderListAdapter adapter, OrderGroup group)
  {
    context = adapter.activity;
    action = group.action;
  }

  OrderItemClickListener(OrderDetailAdapter adapter, OrderGoods goods)
  {
    context = adapter.activity;
    action = goods.action;
  }

  public final void onClick(View v)
  {
    if (action != null)
      ActionDispatcher.open(context, action, "", 1, null, null, null);
  }
}
