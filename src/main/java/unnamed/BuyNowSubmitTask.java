/*
 * Submits a single order on a background thread, then returns to the main thread to either show a
 * failure alert or move on to payment or the order list. Any exception from the request or from
 * parsing becomes a null result, which shows the generic failure string.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;

/** Action 1501: submits a buy-now order (to the default address), then opens pay or my orders, as the cart does. */
final class BuyNowSubmitTask extends Thread
{
  private final Activity activity;
  private final ActionItem item;

  BuyNowSubmitTask(Activity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
  }

  public void run()
  {
    SubmitOrderResult r;
    try
    {
      r = new SubmitOrderResult(ApiClient.request(activity, "/weshop/order/WsOrderSingleSubmit", item.actionParam));
    }
    catch (Exception e)
    {
      r = null;
    }
    // Copied into a final local so that the main-thread runnable can capture it.
    final SubmitOrderResult result = r;
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public void run()
      {
        if (result == null || !result.status.success)
        {
          ActionDispatcher.showAlert(activity, result == null ? activity.getString(cn.zhui.client3679244.R.string.did_fail)
              : result.status.message, result == null ? null : result.status);
          return;
        }
        // Result code 10009 is set only on success, before the next screen starts.
        activity.setResult(10009, new Intent());
        Intent next;
        if (result.needPay)
        {
          next = new Intent(activity, WeShopPayActivity.class);
          next.putExtra("TIDs", result.tids);
          next.putExtra("PayTypeList", result.payTypes);
        }
        else
        {
          // When no payment is needed, this opens the base activity with action 200003 and the
          // buyok flag.
          ActionItem orders = new ActionItem();
          orders.actionType = 200003;
          next = new Intent(activity, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", orders);
        }
        activity.startActivityForResult(next, 60234);
      }
    });
  }
}
