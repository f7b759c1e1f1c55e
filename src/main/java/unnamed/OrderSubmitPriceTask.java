package unnamed;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

/** Worker: prices the buy-now count (discount and gift) and hands the reply to the view on its thread. */
public final class OrderSubmitPriceTask implements Runnable
{
  final WeShopOrderSubmitView.CountListener holder;
  private final int count;

  public OrderSubmitPriceTask(WeShopOrderSubmitView.CountListener holder, int count)
  {
    this.holder = holder;
    this.count = count;
  }

  public void run()
  {
    try
    {
      SubmitResponse response = ApiClient.priceBuyNow(WeShopOrderSubmitView.getActivity(holder.view),
          WeShopOrderSubmitView.getSubmitInfo(holder.view).actionItem.actionParam, count);
      holder.view.post(new OrderSubmitResultTask(this, response));
    }
    catch (Exception e)
    {
      ApiClient.logError("OrderSubmitPriceTask", "price check failed", e);
    }
  }
}
