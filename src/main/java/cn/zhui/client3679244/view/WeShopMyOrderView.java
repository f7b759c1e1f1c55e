/*
 * Builds the order list screen: a loading text, an empty-state text and an XListView that loads
 * more pages on request. Each load runs OrderLoadTask on a new thread. renderOrders then sets the
 * last-page flag from the latest page's size and posts the list refresh and the empty-state update
 * to the main thread. onLoad returns at once while loading is true; that flag is set from outside
 * through setLoading. reload resets the page, list and adapter and starts over, both at
 * construction and when the activity delivers a result with request code 60234.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.component.XListView;
import unnamed.LoadCallback;
import unnamed.ActivityResultListener;
import unnamed.CommentAdapterListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.OrderData;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefresher;
import unnamed.OrderLoadTask;

/**
 * My orders, 20 to a page (only one status where the page was opened with "FilterType=N"); each
 * row shows the shop, goods, amount and count with two buttons. It reloads when a page it opened
 * returns.
 */
public class WeShopMyOrderView extends LinearLayout
{
  private final BaseActivity activity;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final XListView listView;
  private final TextView loadingView;
  private final TextView emptyView;
  private final CommentAdapterListener listener = new CommentAdapterListener() {};
  /**
   * Every group shown so far, across pages. Only reload clears it.
   */
  private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
  /**
   * reload sets this to null, and setAdapter sets it from outside the class.
   */
  private OrderListAdapter adapter;
  private OrderData orderResult;
  /**
   * Volatile, so a write made on another thread is seen by onLoad.
   */
  private volatile boolean loading;
  /**
   * A 1-based page number that the load task can read through getPage.
   */
  private int page = 1;

  public WeShopMyOrderView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    loadingView = new TextView(activity);
    loadingView.setText(R.string.loading);
    addView(loadingView);
    emptyView = new TextView(activity);
    emptyView.setText(R.string.weshop_no_orders);
    emptyView.setVisibility(GONE);
    addView(emptyView);
    listView = new XListView(activity);
    listView.setLoadMoreListener(new LoadCallback()
    {
      public void onLoad()
      {
        if (loading)
          return;
        // The page after those shown, so a page that failed is asked for again.
        page = orders.size() / 20 + 1;
        new Thread(new OrderLoadTask(WeShopMyOrderView.this)).start();
      }
    });
    addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    Button home = new Button(activity);
    home.setText(R.string.weshop_home);
    home.setOnClickListener(new MyOrderHomeClickListener(this));
    // The home button goes into the title bar beside the action item's name, not into this layout.
    activity.updateTitle(activity.actionItem.name, home);
    // This replaces any result listener the activity had.
    activity.activityResultListener = new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        if (requestCode == 60234)
          reload();
      }
    };
    // The toast shows only when the opening intent carries buyok set to true.
    if (activity.getIntent().getBooleanExtra("buyok", false))
      android.widget.Toast.makeText(activity, R.string.weshop_order_placed, android.widget.Toast.LENGTH_SHORT).show();
    reload();
  }

  /** Loads the first page again. */
  void reload()
  {
    // All three resets happen before the thread starts, so the task sees page 1 and an empty list.
    page = 1;
    orders.clear();
    adapter = null;
    new Thread(new OrderLoadTask(this)).start();
  }

  /** Shows an order list handed over whole (WeShopOrderUpdater). */
  public void showOrder(OrderData data)
  {
    // The data is stored first because renderOrders reads orderResult.
    orderResult = data;
    renderOrders(this);
  }

  /** Shows the page just loaded (from any thread). */
  public static void renderOrders(final WeShopMyOrderView v)
  {
    // Fewer than 20 groups marks the last page: 20 means more may follow, while 19 or 0 stops
    // load-more. This is set on the calling thread, unlike the two posted steps.
    v.listView.isLastPage = v.orderResult.groups.size() < 20;
    // The two posts run in order, so the list refresh comes before the empty-state check reads
    // orders.
    v.handler.post(new OrderListRefresher(v));
    v.handler.post(new Runnable()
    {
      public void run()
      {
        v.emptyView.setVisibility(v.orders.isEmpty() ? VISIBLE : GONE);
        v.listView.stopLoadMore();
      }
    });
  }

  public static void showDialog(WeShopMyOrderView v, BaseActivity activity, String message)
  {
    // The loading text is hidden before the dialog opens, so it doesn't stay on screen behind the
    // message.
    v.loadingView.setVisibility(GONE);
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new OrderDialogDismissListener(v)).show();
  }

  public static BaseActivity getActivity(WeShopMyOrderView v) { return v.activity; }
  public static Handler getHandler(WeShopMyOrderView v) { return v.handler; }
  public static void setLoading(WeShopMyOrderView v, boolean loading) { v.loading = loading; }
  public static int getPage(WeShopMyOrderView v) { return v.page; }
  public static OrderData getOrderResult(WeShopMyOrderView v) { return v.orderResult; }
  public static void setOrderResult(WeShopMyOrderView v, OrderData data) { v.orderResult = data; }
  public static View getLoadingView(WeShopMyOrderView v) { return v.loadingView; }
  public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v) { return v.orders; }
  public static OrderListAdapter getAdapter(WeShopMyOrderView v) { return v.adapter; }
  public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) { v.adapter = adapter; }
  public static XListView getListView(WeShopMyOrderView v) { return v.listView; }
  public static CommentAdapterListener getListener(WeShopMyOrderView v) { return v.listener; }
  public static LayoutRelative getContainer(WeShopMyOrderView v) { return v.activity.container; }
}
