/*
 * Shows a list of nearby shops under a bar with an area label, a search icon and a keyword box,
 * and keeps the paging and search state that separate listener and task classes read and write
 * through the static accessors below. The constructor only builds the views. load() must run next:
 * it supplies the activity, the area list, the area popup and the first page, then runs the update
 * task directly on the calling thread. Later pages arrive on a worker thread and reach the list
 * through notifyShopsLoaded, which posts the same kind of update task to the main looper.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundDetailInfo;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorActionListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsUpdateTask;
import unnamed.CityEntry;
import unnamed.CommentAdapterListener;
import unnamed.ShopListResult;

/** Nearby shops, 10 to a page, by area (picked from a popup) and keyword. */
public class WeShopAroundView extends LinearLayout
{
  /**
   * Static, so one popup is shared by every instance and replaced by each call to load(); the area
   * label's click opens whichever popup was built last.
   */
  private static PopupWindow categoryPopup;
  public InputMethodManager inputMethodManager;
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * Bound to the main looper, so tasks posted here from worker threads run on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Replaced in load(), either by the given districts or by the areas carried in the first result.
   */
  private ArrayList<CityEntry> areas = new ArrayList<CityEntry>();
  private CityEntry selectedArea;
  private final TextView areaLabel;
  private final EditText searchInput;
  private final ImageView searchIcon;
  private final ListView listView;
  private String keyword = "";
  private ShopListResult searchResult;
  private final ArrayList<AroundDetailInfo> shops = new ArrayList<AroundDetailInfo>();
  private AroundShopAdapter shopAdapter;
  /**
   * Page numbers start at 1 and go up through nextPage(); pageCount stays 0 until a task sets it,
   * and lastVisibleItem -1 means no item has been recorded yet.
   */
  private int currentPage = 1;
  private int pageCount;
  private int lastVisibleItem = -1;
  private boolean loading;
  private boolean newSearch = true;
  /**
   * Built once and handed out by getLoadTask, so every load request runs this same Runnable, bound
   * to this view.
   */
  private final Runnable loadTask = new AroundShopsLoadTask(this);
  private final Scroll scroll = new Scroll();

  /** Hands the list's scrolling to AroundScrollListener and keeps its scroll state. */
  public class Scroll implements AbsListView.OnScrollListener, CommentAdapterListener
  {
    /**
     * Last state passed to onScrollStateChanged, reported back through getScrollState.
     */
    int state;
    final AroundScrollListener listener = new AroundScrollListener(WeShopAroundView.this);

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
      state = scrollState;
    }

    public void onScroll(AbsListView view, int first, int visible, int total)
    {
      // Scroll events can arrive before load() has supplied the activity; until then they are
      // dropped rather than forwarded.
      if (activity != null)
        listener.onScroll(first, visible, total);
    }

    public int getScrollState()
    {
      return state;
    }
  }

  public WeShopAroundView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    LinearLayout bar = new LinearLayout(context);
    areaLabel = new TextView(context);
    areaLabel.setPadding(12, 12, 12, 12);
    areaLabel.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        // Relies on load() having created categoryPopup; the popup drops down anchored under the
        // label.
        categoryPopup.showAsDropDown(areaLabel);
      }
    });
    bar.addView(areaLabel);
    searchIcon = new ImageView(context);
    searchIcon.setImageResource(R.drawable.icon);
    bar.addView(searchIcon, new LayoutParams(40, 40));
    searchInput = new EditText(context);
    searchInput.setHint(R.string.search_hint);
    searchInput.setSingleLine(true);
    searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchInput.setOnClickListener(new AroundSearchClickListener(this));
    searchInput.setOnEditorActionListener(new AroundSearchEditorActionListener(this));
    searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
    // Width 0 with weight 1 lets the box take whatever width the label and the 40x40 icon leave
    // over.
    bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(bar);
    listView = new ListView(context);
    listView.setOnScrollListener(scroll);
    listView.setOnItemClickListener(new AroundShopItemClickListener(this));
    // Height 0 with weight 1 makes the list fill all the height below the bar.
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** Shows the first page of shops; the areas come from districts, or from the list itself. */
  public void load(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult list)
  {
    this.activity = activity;
    this.actionItem = item;
    // A null or empty districts list falls back to the areas in the first result; for example,
    // null districts and a result with three areas gives those three.
    areas = districts != null && !districts.isEmpty() ? districts : list.areas;
    // With no areas, selectedArea stays null and the label stays blank.
    if (!areas.isEmpty())
    {
      selectedArea = areas.get(0);
      areaLabel.setText(selectedArea.name);
    }
    ListView popupList = new ListView(activity);
    popupList.setAdapter(new AroundCategoryAdapter(this, activity, areas));
    popupList.setOnItemClickListener(new AroundCategoryItemClickListener(this));
    // A focusable popup (the last argument) half the screen wide; the white background is set on
    // the next line.
    categoryPopup = new PopupWindow(popupList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
    categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    searchResult = list;
    // Appends to the shop list rather than replacing it, then runs the update task at once on this
    // thread.
    shops.addAll(list.items);
    new AroundShopsUpdateTask(this).run();
  }

  /**
   * These static accessors give the separate listener and task classes read and write access to
   * this view's private state; they do no checks of their own.
   */
  public static PopupWindow getCategoryPopup() { return categoryPopup; }
  public static BaseActivity getActivity(WeShopAroundView v) { return v.activity; }
  public static ActionItem getActionItem(WeShopAroundView v) { return v.actionItem; }
  public static CityEntry getSelectedArea(WeShopAroundView v) { return v.selectedArea; }
  public static void setSelectedArea(WeShopAroundView v, CityEntry area) { v.selectedArea = area; }
  public static ArrayList<CityEntry> getAreas(WeShopAroundView v) { return v.areas; }
  public static TextView getAreaLabel(WeShopAroundView v) { return v.areaLabel; }
  public static String getKeyword(WeShopAroundView v) { return v.keyword; }
  public static void setKeyword(WeShopAroundView v, String k) { v.keyword = k; }
  public static ShopListResult getSearchResult(WeShopAroundView v) { return v.searchResult; }
  public static void setSearchResult(WeShopAroundView v, ShopListResult r) { v.searchResult = r; }
  public static ArrayList<AroundDetailInfo> getShops(WeShopAroundView v) { return v.shops; }
  public static AroundShopAdapter getShopAdapter(WeShopAroundView v) { return v.shopAdapter; }
  public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter a) { v.shopAdapter = a; }
  public static int getCurrentPage(WeShopAroundView v) { return v.currentPage; }
  public static void setCurrentPage(WeShopAroundView v, int p) { v.currentPage = p; }
  public static int getPageCount(WeShopAroundView v) { return v.pageCount; }
  public static void setPageCount(WeShopAroundView v, int n) { v.pageCount = n; }
  /**
   * Advances the page by one without comparing it with pageCount.
   */
  public static void nextPage(WeShopAroundView v) { v.currentPage++; }
  public static int getLastVisibleItem(WeShopAroundView v) { return v.lastVisibleItem; }
  public static void setLastVisibleItem(WeShopAroundView v, int i) { v.lastVisibleItem = i; }
  public static boolean isLoading(WeShopAroundView v) { return v.loading; }
  public static void setLoading(WeShopAroundView v, boolean b) { v.loading = b; }
  public static void setNewSearch(WeShopAroundView v, boolean b) { v.newSearch = b; }
  public static Runnable getLoadTask(WeShopAroundView v) { return v.loadTask; }
  public static Scroll getScrollListener(WeShopAroundView v) { return v.scroll; }
  public static ListView getListView(WeShopAroundView v) { return v.listView; }
  public static EditText getSearchInput(WeShopAroundView v) { return v.searchInput; }
  public static ImageView getSearchIcon(WeShopAroundView v) { return v.searchIcon; }

  /** A page has loaded (on a worker thread): the list shows it on the UI thread. */
  public static void notifyShopsLoaded(WeShopAroundView v)
  {
    v.handler.post(new AroundShopsUpdateTask(v));
  }

  public static void showMessage(WeShopAroundView v, BaseActivity activity, String message)
  {
    // Clears the loading flag first, then shows the message with a single OK button handled by
    // AroundDialogDismissListener.
    v.loading = false;
    new AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(R.string.ok, new AroundDialogDismissListener(v)).show();
  }
}
