/*
 * Lists the user's coupons in an XListView, headed by a button that opens the code dialog, with an
 * empty view below it that starts hidden. onCreate builds the views and posts CouponLoadRunnable
 * to a CouponResultHandler, which receives the activity. Background tasks for pages, the valid
 * list, drawing, accepting and rejecting each take the activity and read or write its state
 * through the static getters and setters. showCoupons then redraws the list from the coupons
 * field. Paging and item clicks exist only outside valid-only mode: load-more advances
 * currentPage, and refreshCoupons sets it back to 1.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3679244.component.XListView;
import unnamed.LoadCallback;
import unnamed.AcceptCouponTask;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponData;
import unnamed.CouponItemClickListener;
import unnamed.CouponListFetchTask;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadTask;
import unnamed.CouponResultHandler;
import unnamed.DialogDismissListener;
import unnamed.DismissClickListener;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, 20 to a page (or, with "ft=-2" in the action, the valid ones), with a header
 * to draw a coupon by its code.
 */
public class MyCouponActivity extends Activity
{
  private Handler handler;
  private XListView listView;
  private View emptyView;
  private ProgressDialog progressDialog;
  private ArrayList<CouponData> coupons = new ArrayList<CouponData>();
  private ArrayList<CouponData> validCoupons;
  private CouponListResponse pageResponse;
  private CouponAdapter adapter;
  private int currentPage = 1;
  private int pageCount = 1;
  private boolean validOnly;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    // The valid-only mode depends only on the text "ft=-2" appearing somewhere in actionParam;
    // without an ActionItem the full list is shown.
    validOnly = item != null && item.actionParam.contains("ft=-2");
    handler = new CouponResultHandler(this);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setTextSize(18);
    title.setPadding(16, 16, 16, 16);
    // The action's name becomes the title unless it is missing or empty, in which case the default
    // coupons title is used.
    title.setText(item != null && item.name.length() > 0 ? item.name : getString(R.string.weshop_my_coupons));
    root.addView(title);
    listView = new XListView(this);
    // The false flag makes the header row unselectable, so taps on it are not treated as item
    // clicks.
    listView.addHeaderView(drawButton(), null, false);
    if (!validOnly)
    {
      listView.setOnItemClickListener(new CouponItemClickListener(this));
      listView.setLoadMoreListener(new LoadCallback()
      {
        public void onLoad()
        {
          // The page number is raised before the thread starts, so the task loads the next page: 1
          // becomes 2 on the first load-more.
          currentPage++;
          new Thread(new CouponPageLoadTask(MyCouponActivity.this)).start();
        }
      });
    }
    // A height of 0 with weight 1 lets the list take all remaining height and keeps the empty view
    // below it.
    root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    // No coupons yet: the list (and its header) hides, so the empty view has the draw button too.
    LinearLayout empty = new LinearLayout(this);
    empty.setOrientation(LinearLayout.VERTICAL);
    TextView none = new TextView(this);
    none.setText(R.string.weshop_no_coupons);
    none.setPadding(16, 16, 16, 16);
    empty.addView(none);
    empty.addView(drawButton());
    emptyView = empty;
    emptyView.setVisibility(View.GONE);
    root.addView(emptyView);
    setContentView(root);
    // Posted instead of run directly, so the first load starts only after onCreate has set the
    // content view.
    handler.post(new CouponLoadRunnable(this));
  }

  /** The button that opens the code dialog. */
  private Button drawButton()
  {
    Button draw = new Button(this);
    draw.setText(R.string.weshop_draw_coupon);
    draw.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        showDrawDialog();
      }
    });
    return draw;
  }

  /** The code dialog: its submit draws the coupon. */
  void showDrawDialog()
  {
    Dialog dialog = new Dialog(this);
    dialog.setTitle(R.string.weshop_draw_coupon);
    LinearLayout box = new LinearLayout(this);
    box.setOrientation(LinearLayout.VERTICAL);
    EditText code = new EditText(this);
    code.setHint(R.string.weshop_coupon_code);
    box.addView(code);
    Button submit = new Button(this);
    submit.setText(R.string.ok);
    // The submit listener gets the edit field and the dialog, so it can read the code and close
    // the dialog itself.
    submit.setOnClickListener(new CouponCodeSubmitListener(this, code, dialog));
    box.addView(submit);
    Button cancel = new Button(this);
    cancel.setText(R.string.CANCEL);
    cancel.setOnClickListener(new DismissClickListener(this, dialog));
    box.addView(cancel);
    dialog.setContentView(box);
    dialog.show();
  }

  public static Context getContext(MyCouponActivity a) { return a; }
  public static Context getAppContext(MyCouponActivity a) { return a; }
  public static Handler getHandler(MyCouponActivity a) { return a.handler; }
  public static void reload(MyCouponActivity a) { refreshCoupons(a); }

  /** Loads the first page again (or the valid list). */
  public static void refreshCoupons(MyCouponActivity a)
  {
    a.currentPage = 1;
    // Clearing isLastPage lets load-more work again after a previous load reached the end.
    a.listView.isLastPage = false;
    // Valid-only mode fetches its own list; otherwise page 1 is loaded again by the paging task.
    new Thread(a.validOnly ? new CouponListFetchTask(a) : new CouponPageLoadTask(a)).start();
  }

  public static void drawCoupon(MyCouponActivity a, String code)
  {
    // Indeterminate and cancelable; the dialog is kept so the draw task can reach it through
    // getProgressDialog.
    a.progressDialog = ProgressDialog.show(a, null, a.getString(R.string.loading), true, true);
    new Thread(new unnamed.DrawCouponTask(a, code)).start();
  }

  public static ProgressDialog getProgressDialog(MyCouponActivity a) { return a.progressDialog; }

  /** Shows the coupon drawn; closing it reloads the list. */
  public static void showDrawResult(MyCouponActivity a, CouponData data)
  {
    Dialog dialog = new Dialog(a);
    dialog.setTitle(R.string.weshop_coupon_drawn);
    LinearLayout box = new LinearLayout(a);
    box.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(a);
    // A null result shows an empty text; a coupon named A whose amount displays as 10 shows "A
    // 10"; a coupon without an amount shows just its name.
    text.setText(data == null ? "" : data.name + (data.amount == null ? "" : " " + data.amount.getDisplayText()));
    box.addView(text);
    Button ok = new Button(a);
    ok.setText(R.string.ok);
    ok.setOnClickListener(new DialogDismissListener(a, dialog));
    box.addView(ok);
    dialog.setContentView(box);
    dialog.show();
  }

  public static ArrayList<CouponData> getValidCoupons(MyCouponActivity a) { return a.validCoupons; }
  public static void setValidCoupons(MyCouponActivity a, ArrayList<CouponData> list) { a.validCoupons = list; }
  public static ArrayList<CouponData> getCoupons(MyCouponActivity a) { return a.coupons; }
  /**
   * A null list is replaced by an empty one, so showCoupons and find never meet a null coupons
   * list.
   */
  public static void setCoupons(MyCouponActivity a, ArrayList<CouponData> list) { a.coupons = list == null ? new ArrayList<CouponData>() : list; }
  public static CouponListResponse getPageResponse(MyCouponActivity a) { return a.pageResponse; }
  public static void setPageResponse(MyCouponActivity a, CouponListResponse r) { a.pageResponse = r; }
  public static int getCurrentPage(MyCouponActivity a) { return a.currentPage; }
  public static void setCurrentPage(MyCouponActivity a, int page) { a.currentPage = page; }
  public static int getPageCount(MyCouponActivity a) { return a.pageCount; }
  public static void setPageCount(MyCouponActivity a, int count) { a.pageCount = count; }
  public static XListView getListView(MyCouponActivity a) { return a.listView; }
  public static View getEmptyView(MyCouponActivity a) { return a.emptyView; }

  /** Shows the coupons loaded so far. */
  public static void showCoupons(MyCouponActivity a)
  {
    a.listView.setVisibility(View.VISIBLE);
    a.emptyView.setVisibility(View.GONE);
    // A new adapter is built on each redraw; the first visible position is saved before it and
    // restored after it, so appending a page does not jump back to the top.
    a.adapter = new CouponAdapter(a, a, a.coupons);
    int first = a.listView.getFirstVisiblePosition();
    a.listView.setAdapter(a.adapter);
    a.listView.setSelection(first);
    // Ends the list's load-more state once the new rows are in place.
    a.listView.stopLoadMore();
  }

  private CouponData find(int id)
  {
    // The full list is searched first, then validCoupons, which may still be null; the first
    // coupon with a matching id wins, so a duplicate id resolves to the full list's entry.
    for (ArrayList<CouponData> list : new ArrayList[] { coupons, validCoupons })
      for (int i = 0; list != null && i < list.size(); i++)
        if (list.get(i).id == id)
          return list.get(i);
    return null;
  }

  /** Use: an offered coupon is accepted; any other runs its action. */
  public static void useCoupon(MyCouponActivity a, int id)
  {
    CouponData c = a.find(id);
    if (c == null)
      return;
    if (c.offered)
      new Thread(new AcceptCouponTask(a, c.logId)).start();
    else if (c.action != null)
      ActionDispatcher.dispatch(a, c.action, null);
    else
      Toast.makeText(a, c.name, Toast.LENGTH_SHORT).show();
  }

  /** The coupon's details; an offered coupon can be accepted or rejected here. */
  public static void showCouponDetail(final MyCouponActivity a, int id)
  {
    final CouponData c = a.find(id);
    if (c == null)
      return;
    // Message layout: the amount line when there is an amount, then the code line, then the
    // validity line formatted from validFrom and validTo.
    String text = (c.amount == null ? "" : c.amount.getDisplayText() + "\n") + a.getString(R.string.weshop_code) + " " + c.code
        + "\n" + a.getString(R.string.s_01f0, c.validFrom, c.validTo);
    AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(c.name).setMessage(text);
    if (c.offered)
      b.setPositiveButton(R.string.weshop_accept, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface d, int w)
        {
          new Thread(new AcceptCouponTask(a, c.logId)).start();
        }
      }).setNegativeButton(R.string.weshop_reject, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface d, int w)
        {
          new Thread(new RejectCouponTask(a, c.logId)).start();
        }
      });
    else
      b.setPositiveButton(R.string.ok, null);
    b.show();
  }
}
