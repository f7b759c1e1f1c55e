/*
 * A form for buying one item. The constructor fetches the item on a worker with
 * ApiClient.loadBuyNow, and show fills in the title, discount list and submit button on the main
 * thread. It then prices the starting count. Picking a count happens in a MyRange dialog, and each
 * time the dialog closes CountListener prices that count on a new thread. Price checks write the
 * discount and gift back through the static setters. getSubmitInfo builds the submit parameters
 * from the stored item parameter plus the count.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.MyRange;
import unnamed.ApiClient;
import unnamed.DismissDialogClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitPriceTask;
import unnamed.OrderSubmitInfo;
import unnamed.RangeSelectClickListener;
import unnamed.SubmitResponse;

/**
 * Buy one item now (action 1502, actionParam "&SkuID=n"): the count (picked in MyRange, at most the item's
 * maximum), the discount and gift the server grants for it, the total (price x count - discount) and submit.
 */
public class WeShopOrderSubmitView extends ShopFormPage
{
  /** What the submit sends besides the item: the count. */
  public static class Params
  {
    /**
     * Starts at 1 so that the count label and the first price check have a count before the user
     * picks one.
     */
    public int rangeValue = 1;
  }

  /** Prices a count on a worker thread. */
  public static class CountListener implements MyRange.OnValueChangedListener
  {
    /**
     * Public so that OrderSubmitPriceTask can reach the view it prices for.
     */
    public final WeShopOrderSubmitView view;

    CountListener(WeShopOrderSubmitView view)
    {
      this.view = view;
    }

    public void onValueChanged(int value)
    {
      // Each change starts its own thread, so pricing never blocks the main thread.
      new Thread(new OrderSubmitPriceTask(this, value)).start();
    }
  }

  private OrderSubmitInfo info;
  /**
   * Kept without any BuyCount so that getSubmitInfo can rebuild the parameter each time. Appending
   * to the action's own parameter would stack one "&BuyCount=" pair per submit.
   */
  private String itemParam = "";
  private final Params params = new Params();
  private final CountListener countListener = new CountListener(this);
  private final TextView titleText, rangeText, discountView, giftView, totalView;
  /**
   * Built once; showErrorDialog sets its message before each show.
   */
  private final Dialog errorDialog;
  /**
   * Amounts from the last price check; only the discount lowers the total, and the gift is only
   * displayed.
   */
  private double discount, gift;

  public WeShopOrderSubmitView(final BaseActivity activity)
  {
    super(activity);
    titleText = text("");
    rangeText = text("");
    button(R.string.buy_count, new View.OnClickListener()
    {
      public void onClick(View v)
      {
        pickCount();
      }
    });
    discountView = text("");
    giftView = text("");
    totalView = text("");
    // A message, even an empty one, is given at build time so that the later setMessage has a
    // message area to fill.
    errorDialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_notice).setMessage("")
        .setNeutralButton(R.string.dialog_button_ok, new OrderSubmitDismissListener(this)).create();
    new Thread()
    {
      public void run()
      {
        try
        {
          // Runs off the main thread; show touches views, so it is posted to the handler.
          final OrderSubmitInfo data = ApiClient.loadBuyNow(activity, activity.actionItem.actionParam);
          handler.post(new Runnable()
          {
            public void run()
            {
              show(data);
            }
          });
        }
        catch (Exception e)
        {
          // On failure the error is only logged and info stays null, so pickCount does nothing and
          // no submit button appears.
          ApiClient.logError("WeShopOrderSubmitView", "item failed", e);
        }
      }
    }.start();
  }

  private void show(OrderSubmitInfo data)
  {
    // A failed status shows the server's message and leaves info null.
    if (!data.status.success)
    {
      showErrorDialog(this, errorDialog, data.status.message);
      return;
    }
    info = data;
    itemParam = data.actionItem.actionParam;
    // The price is printed with two decimals, e.g. 12.5 shows as "12.50".
    titleText.setText(data.title + "  " + data.currency + String.format("%.2f", data.price));
    rangeText.setText(String.format(getResources().getString(R.string.goods_list_rang), params.rangeValue));
    ListView list = new ListView(activity);
    list.setAdapter(new OrderSubmitAdapter(this, activity, data.discounts));
    // Inserted at discountView's index, so the list sits just above the amounts and takes the
    // spare height.
    addView(list, indexOfChild(discountView), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    // Added only once the item has loaded, so a submit always has info.
    button(R.string.cart_submit, new OrderSubmitClickListener(this));
    // Prices the starting count of 1.
    countListener.onValueChanged(params.rangeValue);
  }

  /** The count dialog: MyRange, OK (takes the count) and cancel. */
  private void pickCount()
  {
    // Guards against a tap before the item has loaded.
    if (info == null)
      return;
    Dialog dialog = new Dialog(activity);
    LinearLayout box = new LinearLayout(activity);
    box.setOrientation(VERTICAL);
    // The count is priced once the dialog closes (OK has set it by then), not while it is typed.
    dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener()
    {
      public void onDismiss(android.content.DialogInterface d)
      {
        countListener.onValueChanged(params.rangeValue);
      }
    });
    // The range starts at the current count and is capped at the item's maxCount.
    MyRange range = new MyRange(activity, params.rangeValue, info.maxCount, null);
    box.addView(range);
    Button ok = new Button(activity);
    ok.setText(R.string.dialog_button_ok);
    ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
    box.addView(ok);
    Button cancel = new Button(activity);
    cancel.setText(R.string.s_0026);
    // Cancel also closes the dialog, so the dismiss listener prices the unchanged count again.
    cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
    box.addView(cancel);
    dialog.setContentView(box);
    dialog.show();
  }

  public static BaseActivity getActivity(WeShopOrderSubmitView v)
  {
    return v.activity;
  }

  /** The item and its submit action, whose parameters carry the count picked. */
  public static OrderSubmitInfo getSubmitInfo(WeShopOrderSubmitView v)
  {
    // E.g. an itemParam of "&SkuID=7" with a count of 3 gives "&SkuID=7&BuyCount=3", rebuilt from
    // itemParam every call.
    v.info.actionItem.actionParam = v.itemParam + "&BuyCount=" + v.params.rangeValue;
    return v.info;
  }

  public static Params getSubmitParams(WeShopOrderSubmitView v)
  {
    return v.params;
  }

  public static TextView getRangeText(WeShopOrderSubmitView v)
  {
    return v.rangeText;
  }

  /** A new price check: its discount and gift replace the last ones. */
  public static void applySubmitResult(WeShopOrderSubmitView v, SubmitResponse r)
  {
    // Both amounts drop to 0 and their texts are cleared, so the total shown is price × count,
    // e.g. 9.90 × 2 shows "19.80".
    v.discount = 0;
    v.gift = 0;
    clearAmount(v, v.discountView);
    clearAmount(v, v.giftView);
    v.totalView.setText(getTotalPrefix(v) + String.format("%.2f", getTotalAmount(v)));
  }

  public static TextView getDiscountView(WeShopOrderSubmitView v)
  {
    return v.discountView;
  }

  public static TextView getGiftView(WeShopOrderSubmitView v)
  {
    return v.giftView;
  }

  public static void clearAmount(WeShopOrderSubmitView v, View amountView)
  {
    ((TextView) amountView).setText("");
  }

  public static void refreshAmount(WeShopOrderSubmitView v, View amountView)
  {
    // Compares view identity: the gift view gets the gift label and amount, and any other view
    // gets the discount label and amount.
    boolean isGift = amountView == v.giftView;
    ((TextView) amountView).setText(v.activity.getString(isGift ? R.string.buy_gift : R.string.buy_discount,
        String.format("%.2f", isGift ? v.gift : v.discount)));
  }

  public static void setDiscountAmount(WeShopOrderSubmitView v, double amount)
  {
    v.discount = amount;
  }

  public static void setGiftAmount(WeShopOrderSubmitView v, double amount)
  {
    v.gift = amount;
  }

  public static TextView getTotalView(WeShopOrderSubmitView v)
  {
    return v.totalView;
  }

  public static String getTotalPrefix(WeShopOrderSubmitView v)
  {
    // Label plus currency only; callers append the formatted amount.
    return v.activity.getString(R.string.cart_total) + v.info.currency;
  }

  public static double getTotalAmount(WeShopOrderSubmitView v)
  {
    // E.g. price 10, count 3 and discount 5 give 25.0; the gift is not subtracted.
    return v.info.price * v.params.rangeValue - v.discount;
  }

  public static Dialog getErrorDialog(WeShopOrderSubmitView v)
  {
    return v.errorDialog;
  }

  public static void showErrorDialog(WeShopOrderSubmitView v, Dialog dialog, String message)
  {
    ((AlertDialog) dialog).setMessage(message);
    // The cast above requires an AlertDialog, which errorDialog is.
    dialog.show();
  }
}
