/*
 * Builds the screen for one order as a status line, a list that fills the spare height, and a row
 * of buttons. Loading runs on a worker through OrderDetailLoadTask, and the static accessors let
 * that task and the listener classes read the activity and handler and store the loaded order.
 * refresh then posts to the main thread and rebuilds the status text, the adapter and the buttons
 * from that stored order. So a result must be stored before refresh runs.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionItem;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailButtonClickListener;
import unnamed.OrderDetailData;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask;

/**
 * One order: its status, lines (with their buttons), the summary (goods total, freight, payable,
 * coupon, points) and the order's buttons. Refresh loads it again, as does a page it opened
 * finishing with 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout
{
  private final BaseActivity activity;
  /**
   * Bound to the main looper so that refresh can be called from the loading thread and still
   * change views.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final TextView statusText;
  private final ListView listView;
  private final LinearLayout buttons;
  /**
   * Null until a load stores an order through setOrderData; refresh reads it without a check.
   */
  private OrderDetailData result;

  public WeShopOrderDetailPage(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    statusText = new TextView(activity);
    statusText.setText(R.string.loading);
    addView(statusText);
    listView = new ListView(activity);
    // Height 0 with weight 1 gives the list whatever height the status line and the button row
    // leave.
    addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    buttons = new LinearLayout(activity);
    addView(buttons);
    Button refresh = new Button(activity);
    refresh.setText(R.string.weshop_refresh);
    refresh.setOnClickListener(new OnClickListener()
    {
      public void onClick(android.view.View v)
      {
        load();
      }
    });
    // The refresh button goes into the activity's title bar, not into this layout.
    activity.updateTitle(activity.actionItem.name, refresh);
    // Registered on the activity so that results from pages opened here come back to this page.
    activity.activityResultListener = new OrderDetailActivityResultListener(this);
    load();
  }

  void load()
  {
    // The task gets this page so that it can reach the static accessors below.
    new Thread(new OrderDetailLoadTask(this)).start();
  }

  /** Shows the order just loaded (from any thread). */
  public void refresh()
  {
    handler.post(new Runnable()
    {
      public void run()
      {
        statusText.setText(result.title + "  " + result.statusText);
        // A new adapter is built from the current result on every refresh.
        listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, result));
        // Clearing first keeps repeated refreshes from piling up old buttons, leaving one button
        // per entry of result.items.
        buttons.removeAllViews();
        for (ActionItem item : result.items)
        {
          Button button = new Button(activity);
          button.setText(item.name);
          button.setOnClickListener(new OrderDetailButtonClickListener(WeShopOrderDetailPage.this, item));
          buttons.addView(button);
        }
      }
    });
  }

  /**
   * Static accessors give the helper classes outside this class access to the page's private
   * state.
   */
  public static BaseActivity getState(WeShopOrderDetailPage p) { return p.activity; }
  public static void setOrderData(WeShopOrderDetailPage p, OrderDetailData data) { p.result = data; }
  public static OrderDetailData getResult(WeShopOrderDetailPage p) { return p.result; }
  public static Handler getHandler(WeShopOrderDetailPage p) { return p.handler; }

  /**
   * Sets a view and shows a dialog directly, so it has to be called on the main thread.
   */
  public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message)
  {
    p.statusText.setText(message);
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new OrderDetailDismissListener(p)).show();
  }

  /** What loads the order again after a refund or review. */
  public static Runnable createRefundTask(WeShopOrderDetailPage p) { return new OrderDetailLoadTask(p); }
}
