package unnamed;

import android.view.View;

/** The second button of an order line in the detail: runs its action for result. */
final class OrderSecondActionClickListener implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderGoods goods;

  OrderSecondActionClickListener(OrderDetailAdapter adapter, OrderGoods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onClick(View v)
  {
    ActionDispatcher.open(adapter.activity, goods.actions.get(1), "", 1, null, null, null);
  }
}
