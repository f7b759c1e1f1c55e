/*
 * Shows a shop's goods as a paged, two-column list with a search box and a row of category and tag
 * filters. A search call bumps currentPage, marks a search running, shows a new loading dialog and
 * starts a SearchItemsTask thread. Results come back through the static setters: setPendingItems
 * stores the rows and clears searching, and buildListItems pairs goods into rows. Scrolling to the
 * end requests the next page through the stored category, tag and query, while a currentPage of 0
 * makes the next search start over. The search box widens and takes focus on tap, and the page
 * takes the focus back whenever the box loses it.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.PagedListView;
import unnamed.ActionItem;
import unnamed.ClearSearchTouchListener;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.RefreshHomeViewTask;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsTask;
import unnamed.SetLayoutParamsTask;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeResult;
import unnamed.ShopRowData;
import unnamed.ShowKeyboardTask;

/** A shop's home: its goods two to a row, searched by category, tag and keyword, 20 to a page. */
public class WeShopShopHomeView extends LinearLayout
{
  private BaseActivity activity;
  private ShopHomeResult home;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LoadingDialog loadingDialog;
  private final EditText searchEdit;
  private final LinearLayout filters;
  private final PagedListView listView;
  private ShopHomeAdapter adapter;
  private final ArrayList<ListItem> items = new ArrayList<ListItem>();
  /**
   * Rows of two goods for the adapter; null until the first results arrive.
   */
  private ArrayList<ShopRowData> pendingItems;
  private long categoryId;
  private String tag = "";
  private String keywords = "";
  /** The current search's keywords (the search box's listener clears keywords after each search). */
  private String query = "";
  /**
   * Pages requested in the current search; 0 means the next search call starts a new one.
   */
  private int currentPage;
  private int totalPages;
  private int pageCount;
  private boolean searchActive;
  /**
   * Guards the scroll listener so no further page is requested while one is loading; cleared by
   * setPendingItems and showError.
   */
  private boolean searching;
  private boolean hasMore;

  public WeShopShopHomeView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    setFocusableInTouchMode(true); // the page holds the focus
    requestFocus();
    RelativeLayout bar = new RelativeLayout(context);
    searchEdit = new EditText(context);
    searchEdit.setHint(R.string.search_hint);
    searchEdit.setSingleLine(true);
    searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    searchEdit.setOnFocusChangeListener(new OnFocusChangeListener()
    {
      public void onFocusChange(View v, boolean hasFocus)
      {
        if (!hasFocus)
          WeShopShopHomeView.this.requestFocus(); // and takes it back when the box lets it go
      }
    });
    searchEdit.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        // Widens the box to full width; the new params are applied by a task posted to the main
        // handler rather than set here directly.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        handler.post(new SetLayoutParamsTask(WeShopShopHomeView.this, p));
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchActive = true;
        // The keyboard task runs 300 ms later on a Timer thread, after the box has taken focus.
        new Timer().schedule(new ShowKeyboardTask(WeShopShopHomeView.this), 300);
      }
    });
    bar.addView(searchEdit, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    addView(bar);
    filters = new LinearLayout(context);
    addView(filters);
    listView = new PagedListView(context);
    listView.setOnTouchListener(new ClearSearchTouchListener(this));
    listView.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        // Loads when the last row is visible. With 10 rows, first 6 and visible 4 gives 6 + 4 >=
        // 10. total > 0 keeps an empty list from firing, and the adapter check waits for the first
        // page to be shown.
        if (total > 0 && first + visible >= total && !listView.isLastPage && !searching && adapter != null)
          nextPage();
      }
    });
    // Height 0 with weight 1 lets the list take all height left under the bar and filters.
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** Shows the shop's home and its first page of goods. */
  public void setData(BaseActivity activity, ActionItem item, ShopHomeResult home)
  {
    this.activity = activity;
    this.home = home;
    activity.updateTitle(home.shopName, null);
    activity.menuBar.setRefreshCallback(new unnamed.ActionCallback()
    {
      public void onRefresh()
      {
        // The menu's refresh is posted to the main handler rather than run in the callback.
        handler.post(new RefreshHomeViewTask(WeShopShopHomeView.this));
      }
    });
    // Category filters carry their id and an empty tag; tag filters carry id 0 and the tag, shown
    // with a "#" prefix.
    for (final ShopHomeResult.Category c : home.categories)
      addFilter(c.name, c.id, "");
    for (String t : home.tags)
      addFilter("#" + t, 0, t);
    // currentPage is still 0 here, so this starts a fresh, unfiltered search.
    search(0, "", "");
  }

  private final SearchBoxTouchHandler touchHandler = new SearchBoxTouchHandler(this);

  /** Every touch on the page first collapses an empty search box and hides the keyboard. */
  @Override
  public boolean dispatchTouchEvent(android.view.MotionEvent event)
  {
    touchHandler.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  private void addFilter(String label, final long cid, final String t)
  {
    TextView v = new TextView(getContext());
    v.setText(label);
    v.setPadding(12, 8, 12, 8);
    v.setOnClickListener(new OnClickListener()
    {
      public void onClick(View view)
      {
        // Resetting to page 0 makes search clear the items and store this filter. The keyword is
        // dropped.
        currentPage = 0;
        search(cid, t, "");
      }
    });
    filters.addView(v);
  }

  /** Loads the next page of the search; page 0 starts a new search. */
  public void search(long cid, String tag, String kw)
  {
    // Only a new search records its filter. Later pages reuse the stored values through nextPage,
    // although the task always gets this call's arguments.
    if (currentPage == 0)
    {
      items.clear();
      categoryId = cid;
      this.tag = tag;
      query = kw;
    }
    // Incremented before the thread starts, so the task sees page 1 for the first request of a
    // search.
    currentPage++;
    searching = true;
    // A new dialog is created for every page request.
    loadingDialog = LoadingDialog.create(activity);
    loadingDialog.show();
    new Thread(new SearchItemsTask(this, cid, tag, kw)).start();
  }

  private void nextPage()
  {
    searching = true;
    // currentPage is nonzero here, so the existing items are kept and the stored filter and query
    // are reused.
    search(categoryId, tag, query);
  }

  public static BaseActivity getActivity(WeShopShopHomeView v) { return v.activity; }
  public static EditText getSearchEdit(WeShopShopHomeView v) { return v.searchEdit; }
  public static Handler getHandler(WeShopShopHomeView v) { return v.handler; }
  public static LoadingDialog getLoadingDialog(WeShopShopHomeView v) { return v.loadingDialog; }
  public static PagedListView getListView(WeShopShopHomeView v) { return v.listView; }
  public static ShopHomeAdapter getAdapter(WeShopShopHomeView v) { return v.adapter; }
  public static void setAdapter(WeShopShopHomeView v, ShopHomeAdapter a) { v.adapter = a; }
  public static ArrayList<ListItem> getItems(WeShopShopHomeView v) { return v.items; }
  public static ArrayList<ShopRowData> getPendingItems(WeShopShopHomeView v) { return v.pendingItems; }
  public static ShopHomeResult getSearchParams(WeShopShopHomeView v) { return v.home; }
  public static long getCategoryId(WeShopShopHomeView v) { return v.categoryId; }
  public static String getKeywords(WeShopShopHomeView v) { return v.keywords; }
  public static void setKeywords(WeShopShopHomeView v, String k) { v.keywords = k; }
  public static int getCurrentPage(WeShopShopHomeView v) { return v.currentPage; }
  public static void setCurrentPage(WeShopShopHomeView v, int p) { v.currentPage = p; }
  public static int getTotalPages(WeShopShopHomeView v) { return v.totalPages; }
  public static void setTotalPages(WeShopShopHomeView v, int n) { v.totalPages = n; }
  public static void setPageCount(WeShopShopHomeView v, int n) { v.pageCount = n; }
  public static int getScreenWidth(WeShopShopHomeView v) { return v.activity.screenWidth; }
  public static void setSearchActive(WeShopShopHomeView v, boolean b) { v.searchActive = b; }
  public static void setHasMore(WeShopShopHomeView v, boolean b) { v.hasMore = b; }
  /**
   * True for both 0 and 1, so a page that has been requested but not yet answered also counts as
   * the first.
   */
  public static boolean isFirstPage(WeShopShopHomeView v) { return v.currentPage <= 1; }
  /**
   * Returns the searching flag.
   */
  public static boolean isFirstLoad(WeShopShopHomeView v) { return v.searching; }
  public static WeShopShopHomeView getSuggestHelper(WeShopShopHomeView v) { return v; }

  /** Marks a search as running; when one ends, the list may load its next page. */
  public static void setSearching(WeShopShopHomeView v, boolean b)
  {
    v.searching = b;
  }

  /** Search suggestions are not offered: hiding them only drops the box's focus. */
  public void hide()
  {
    searchEdit.clearFocus();
  }

  /**
   * The rows to show: the first page replaces them, later pages are added to them.
   */
  public static void setPendingItems(WeShopShopHomeView v, ArrayList<ShopRowData> rows)
  {
    // The first page replaces the rows, and later pages append. On page 2, three new rows are
    // added to the first page's rows. When the same list comes back, it is not added to itself,
    // which would double it.
    if (v.pendingItems == null || isFirstPage(v))
      v.pendingItems = rows;
    else if (v.pendingItems != rows)
      v.pendingItems.addAll(rows);
    v.searching = false;
  }

  /** Pairs goods into rows of two. */
  public static ArrayList<ShopRowData> buildListItems(WeShopShopHomeView v, ArrayList<ListItem> list)
  {
    ArrayList<ShopRowData> rows = new ArrayList<ShopRowData>();
    // Pairs goods by index: 5 goods give 3 rows, (0,1), (2,3) and (4,null), so the last row's
    // right item is null for an odd count.
    for (int i = 0; i < list.size(); i += 2)
    {
      ShopRowData row = new ShopRowData(v);
      row.leftItem = list.get(i);
      row.rightItem = i + 1 < list.size() ? list.get(i + 1) : null;
      rows.add(row);
    }
    return rows;
  }

  public static void showError(WeShopShopHomeView v, BaseActivity activity, String message)
  {
    // Clears the flag so a later scroll can try the page again.
    v.searching = false;
    new AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(R.string.ok, new ShopHomeDialogDismissListener(v)).show();
  }

  /** Loads the current search again from its first page. */
  public static void refresh(WeShopShopHomeView v)
  {
    // Back to page 0, so search clears the items and reapplies the stored category, tag and query.
    v.currentPage = 0;
    v.search(v.categoryId, v.tag, v.query);
  }

  public static void refreshView(WeShopShopHomeView v)
  {
    // Nothing happens before the first page has set an adapter.
    if (v.adapter != null)
      v.adapter.notifyDataSetChanged();
  }
}
