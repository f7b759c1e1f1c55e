package unnamed;

import android.view.View;

/** The first button of an order line in the detail: runs its action for result. */
final class OrderFirstActionClickListener implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderGoods goods;

  OrderFirstActionClickListener(OrderDetailAdapter adapter, OrderGoods goods)
  {
    this.adapter = adapter;
    this.goods = goods;
  }

  public final void onClick(View v)
  {
    ActionDispatcher.open(adapter.activity, goods.actions.get(0), "", 1, null, null, null);
  }
}
