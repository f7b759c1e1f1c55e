/*
 * A user's homepage with a pull-down area hidden above a header, follow control and four tabs that
 * share one XListView. Each tab index has its own page, page count, result, list and adapter. Tab
 * 3 is filled from the HomePage passed to bind, and the other tabs load their first page on first
 * show. The load tasks read and write this per-tab state through the static accessors.
 * dispatchTouchEvent records the pull distance in a Tracker for DrawerTouchListener. A refresh
 * reloads the current tab's first page and asks the result listener to read the header again. bind
 * must run after construction before any refresh, since refresh uses the listener it creates.
 */
package cn.zhui.client3679244.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.XListView;
import unnamed.LoadCallback;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DrawerTouchListener;
import unnamed.HomePage;
import unnamed.ListItem;
import unnamed.LoadDefaultListTask;
import unnamed.LoadPersonalCenterTask;
import unnamed.LoadSecondListTask;
import unnamed.LoadThirdListTask;
import unnamed.LoadingDialog;
import unnamed.NetworkUtils;
import unnamed.PersonalCenterGridAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterFollowTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterResult;
import unnamed.ReloadOnResultListener;
import unnamed.ShopSection;

/**
 * A user's homepage: the header (avatar, name, fans, follow), a pull-down area that refreshes, and
 * four paged tabs (kid 4, 3, 2 and the default list, which the opening HomePage fills).
 */
public class WeShopPersonalCenterView extends LinearLayout
{
  private static final String[] KIDS = { "&kid=4", "&kid=3", "&kid=2", "" };
  /**
   * The main-looper handler lets worker tasks post view changes back.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final LoadingDialog loadingDialog;
  private final LinearLayout headerView;
  private final TextView releaseHint;
  private final ImageView avatar;
  private final TextView nameText;
  private final TextView fansText;
  private final ImageView followIcon;
  private final TextView followText;
  /**
   * Fades from 0.2 to full opacity; available to other classes through getFollowAnimation.
   */
  private final Animation followAnimation = new AlphaAnimation(0.2f, 1f);
  private final TextView loadingView;
  private final TextView emptyView;
  private final XListView listView;
  /**
   * The index of each button is the tab index that showTab uses.
   */
  private final Button[] tabs = new Button[4];
  private final Tracker tracker = new Tracker();
  /**
   * Set only in bind.
   */
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * Starts as an empty UserInfo so that a follow tap before bind can read isFollowed.
   */
  private PersonalCenterResult.UserInfo userInfo = new PersonalCenterResult.UserInfo();
  private ReloadOnResultListener resultListener;
  /**
   * Starts on 3, the default tab that bind shows.
   */
  private int tab = 3;
  /**
   * Current page per tab index: showTab resets an unloaded tab to 1, and load-more adds 1.
   */
  private final int[] page = { 1, 1, 1, 1 };
  /**
   * Page totals per tab; page[t] >= pageCount[t] marks the last page.
   */
  private final int[] pageCount = { 1, 1, 1, 1 };
  private final PersonalCenterResult[] result = new PersonalCenterResult[4];
  /**
   * Tabs 0 and 1 keep section lists with list adapters; tabs 2 and 3 keep item lists with grid
   * adapters fed from rows of two.
   */
  private ArrayList<ShopSection> list0 = new ArrayList<ShopSection>();
  private PersonalCenterListAdapter adapter0;
  private ArrayList<ShopSection> list1 = new ArrayList<ShopSection>();
  private PersonalCenterListAdapter adapter1;
  private ArrayList<ListItem> list2 = new ArrayList<ListItem>();
  private PersonalCenterGridAdapter adapter2;
  private ArrayList<ListItem> list3 = new ArrayList<ListItem>();
  private PersonalCenterGridAdapter adapter3;  private ArrayList<ListItem[]> thirdRows = new ArrayList<ListItem[]>();
  /**
   * Rows of two built by groupIntoRows from the item lists.
   */
  private ArrayList<ListItem[]> defaultRows = new ArrayList<ListItem[]>();
  /**
   * Set by refreshView and cleared through setRefreshing.
   */
  private boolean refreshing;
  /**
   * Set by refreshView so that onWindowVisibilityChanged reads the header again when the window
   * becomes visible.
   */
  private boolean needsReload;
  /**
   * Y position where the current touch began, used to work out deltaY.
   */
  private float downY;

  /** How far the current touch has moved: negative while pulling down at the list's top. */
  public static class Tracker
  {
    /**
     * Equals downY minus the current y, so pulling down gives a negative value, e.g. down at 100
     * and now at 160 gives -60.
     */
    public int deltaY;
  }

  public WeShopPersonalCenterView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    loadingDialog = LoadingDialog.create(context);
    headerView = new LinearLayout(context);
    releaseHint = new TextView(context);
    releaseHint.setText(R.string.weshop_release_to_refresh);
    releaseHint.setVisibility(GONE);
    headerView.addView(releaseHint);
    // 150dp tall with a -150dp top margin, so the pull-down area sits fully above the view until
    // it is pulled.
    LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, NetworkUtils.dipToPx(context, 150));
    hp.topMargin = -NetworkUtils.dipToPx(context, 150);
    addView(headerView, hp);
    LinearLayout profile = new LinearLayout(context);
    avatar = new ImageView(context);
    // The avatar is 60dp square, and the follow icon is half that size.
    int size = NetworkUtils.dipToPx(context, 60);
    profile.addView(avatar, new LinearLayout.LayoutParams(size, size));
    LinearLayout texts = new LinearLayout(context);
    texts.setOrientation(VERTICAL);
    nameText = new TextView(context);
    fansText = new TextView(context);
    texts.addView(nameText);
    texts.addView(fansText);
    profile.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    LinearLayout follow = new LinearLayout(context);
    followIcon = new ImageView(context);
    followIcon.setImageResource(R.drawable.icon);
    followText = new TextView(context);
    follow.addView(followIcon, new LinearLayout.LayoutParams(size / 2, size / 2));
    follow.addView(followText);
    follow.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        // Follows only when not already following; the request runs on a worker.
        if (!userInfo.isFollowed)
          new Thread(new PersonalCenterFollowTask(WeShopPersonalCenterView.this)).start();
      }
    });
    profile.addView(follow);
    addView(profile);
    LinearLayout tabBar = new LinearLayout(context);
    int[] names = { R.string.weshop_tab_posts, R.string.weshop_tab_shops, R.string.weshop_tab_pictures, R.string.weshop_tab_home };
    for (int i = 0; i < 4; i++)
    {
      // A final copy per loop pass, so each listener keeps its own tab index.
      final int t = i;
      tabs[i] = new Button(context);
      tabs[i].setText(names[i]);
      tabs[i].setOnClickListener(new OnClickListener()
      {
        public void onClick(View v)
        {
          showTab(t);
        }
      });
      // Width 0 with weight 1 makes the four tabs equal in width.
      tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    addView(tabBar);
    loadingView = new TextView(context);
    loadingView.setText(R.string.loading);
    addView(loadingView);
    emptyView = new TextView(context);
    emptyView.setText(R.string.weshop_empty);
    emptyView.setVisibility(GONE);
    addView(emptyView);
    listView = new XListView(context);
    listView.setOnTouchListener(new DrawerTouchListener(this));
    listView.setLoadMoreListener(new LoadCallback()
    {
      public void onLoad()
      {
        // Advances the current tab's page and loads that page.
        page[tab]++;
        load(tab);
      }
    });
    addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
  }

  /** Shows the homepage: its owner in the header and its first page as the default tab. */
  public void bind(BaseActivity activity, ActionItem item, HomePage homePage)
  {
    this.activity = activity;
    actionItem = item;
    resultListener = new ReloadOnResultListener(this);
    // Registered on the activity so that its results reach this view.
    activity.activityResultListener = resultListener;
    activity.menuBar.setRefreshCallback(new ActionCallback()
    {
      public void onRefresh()
      {
        // The menu bar's refresh is posted so that it runs on the main thread.
        handler.post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
      }
    });
    userInfo = homePage.userInfo;
    nameText.setText(userInfo.name);
    activity.updateTitle(userInfo.name, null);
    // The avatar URL is built with ApiClient.getImageUrl and loaded into the avatar view.
    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, userInfo.avatarUrl, 0, 0), avatar, 0, 0, null, 0);
    showHeader();
    // Tab 3 takes its first page straight from homePage without a request, and takes its page
    // position from homePage.pageInfo so that load-more continues from there.
    list3 = homePage.items;
    // E.g. 5 items give 3 rows, and the last row's second cell is null.
    defaultRows = groupIntoRows(this, list3);
    adapter3 = new PersonalCenterGridAdapter(this, activity, defaultRows);
    result[3] = homePage;
    page[3] = homePage.pageInfo.pageIndex;
    pageCount[3] = homePage.pageInfo.pageCount;
    // adapter3 is already set, so showTab shows it without loading.
    showTab(3);
    handler.post(new PersonalCenterHideTask(this));
  }

  private void showHeader()
  {
    // A followed user gets one label; otherwise a different label has "TA" appended.
    followText.setText(userInfo.isFollowed ? getContext().getString(R.string.s_0193) : getContext().getString(R.string.s_018d) + "TA");
    fansText.setText(getContext().getString(R.string.s_0191) + " " + userInfo.fansCount);
  }

  /** Shows tab t as loaded so far, loading its first page when it has none. */
  void showTab(int t)
  {
    tab = t;
    for (int i = 0; i < 4; i++)
      tabs[i].setSelected(i == t);
    // Tab 0, 1 and 2 map to their own adapters, and any other index maps to adapter3.
    android.widget.ListAdapter adapter = t == 0 ? adapter0 : t == 1 ? adapter1 : t == 2 ? adapter2 : adapter3;
    // A null adapter means the tab has never loaded, so page 1 is requested and the list stays as
    // it is for now.
    if (adapter == null)
    {
      page[t] = 1;
      load(t);
      return;
    }
    // E.g. page 2 of a pageCount of 2 is the last page, so the footer stops offering more.
    listView.isLastPage = page[t] >= pageCount[t];
    listView.stopLoadMore();
    listView.setAdapter(adapter);
    // An empty adapter hides the list and shows emptyView instead.
    boolean empty = adapter.getCount() == 0;
    listView.setVisibility(empty ? GONE : VISIBLE);
    emptyView.setVisibility(empty ? VISIBLE : GONE);
  }

  /** Loads page[t] of tab t on a worker; once its result is shown, the footer follows isLastPage. */
  private void load(int t)
  {
    // Shown on the calling thread before the worker starts.
    loadingDialog.show();
    // The tab index picks which task loads the page.
    final Runnable task = t == 0 ? new LoadPersonalCenterTask(this) : t == 1 ? new LoadSecondListTask(this)
        : t == 2 ? new LoadThirdListTask(this) : new LoadDefaultListTask(this);
    new Thread(new Runnable()
    {
      public void run()
      {
        // Runs synchronously on the worker, so stopLoadMore is posted only after the task has
        // returned.
        task.run();
        handler.post(new Runnable()
        {
          public void run()
          {
            listView.stopLoadMore();
          }
        });
      }
    }).start();
  }

  /** Back from a sub-screen a cell opened (not always for result): the header is read again. */
  @Override
  protected void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    // Needs the window to be visible, a reload to be pending and bind to have run, which is what
    // makes resultListener non-null.
    if (visibility == VISIBLE && needsReload && resultListener != null)
      resultListener.onActivityResult(60234, 0, null);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e)
  {
    if (e.getAction() == MotionEvent.ACTION_DOWN)
    {
      downY = e.getY();
      tracker.deltaY = 0;
    }
    else if (e.getAction() == MotionEvent.ACTION_MOVE)
    {
      // The list counts as at the top when it is empty or its first row is not scrolled up; only
      // then does a move count as a pull.
      boolean atTop = listView.getChildCount() == 0
          || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
      tracker.deltaY = atTop ? (int) (downY - e.getY()) : 0;
    }
    // The event is still dispatched normally; the tracker only records the distance.
    return super.dispatchTouchEvent(e);
  }

  /** Pairs items into rows of two cells. */
  public static ArrayList<ListItem[]> groupIntoRows(WeShopPersonalCenterView v, List<ListItem> items)
  {
    ArrayList<ListItem[]> rows = new ArrayList<ListItem[]>();
    // Steps by two; with an odd count the last row's second cell is null.
    for (int i = 0; i < items.size(); i += 2)
      rows.add(new ListItem[] { items.get(i), i + 1 < items.size() ? items.get(i + 1) : null });
    return rows;
  }

  /** Pulled far enough and let go: refresh. */
  public static void onPullReleased(WeShopPersonalCenterView v)
  {
    v.releaseHint.setVisibility(GONE);
    refreshView(v);
  }

  /** Loads the current tab's first page again, and the header. */
  public static void refreshView(WeShopPersonalCenterView v)
  {
    v.refreshing = true;
    // Only tab 2's list is cleared here; the other tabs keep theirs.
    if (v.tab == 2)
      v.list2.clear();
    // Restarts the current tab at page 1 before loading it.
    v.page[v.tab] = 1;
    v.load(v.tab);
    v.needsReload = true;
    // Uses the same call as onWindowVisibilityChanged; resultListener is set only in bind, so this
    // must run after bind.
    v.resultListener.onActivityResult(60234, 0, null);
  }

  /**
   * An alias for refreshView.
   */
  public static void refresh(WeShopPersonalCenterView v) { refreshView(v); }
  public static Context getContext(WeShopPersonalCenterView v) { return v.getContext(); }
  public static Handler getHandler(WeShopPersonalCenterView v) { return v.handler; }
  public static ActionItem getActionItem(WeShopPersonalCenterView v) { return v.actionItem; }
  public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView v) { return v.loadingDialog; }
  public static View getLoadingView(WeShopPersonalCenterView v) { return v.loadingView; }
  public static View getEmptyView(WeShopPersonalCenterView v) { return v.emptyView; }
  public static View getReleaseHint(WeShopPersonalCenterView v) { return v.releaseHint; }
  public static View getHeaderView(WeShopPersonalCenterView v) { return v.headerView; }
  public static ImageView getFollowIcon(WeShopPersonalCenterView v) { return v.followIcon; }
  public static Animation getFollowAnimation(WeShopPersonalCenterView v) { return v.followAnimation; }
  public static TextView getFollowText(WeShopPersonalCenterView v) { return v.followText; }
  public static TextView getFansText(WeShopPersonalCenterView v) { return v.fansText; }
  public static XListView getListView(WeShopPersonalCenterView v) { return v.listView; }
  public static Tracker getTouchTracker(WeShopPersonalCenterView v) { return v.tracker; }
  public static PersonalCenterResult.UserInfo getUserInfo(WeShopPersonalCenterView v) { return v.userInfo; }
  public static void setUserInfo(WeShopPersonalCenterView v, PersonalCenterResult.UserInfo u) { v.userInfo = u; }
  public static boolean isRefreshing(WeShopPersonalCenterView v) { return v.refreshing; }
  public static void setRefreshing(WeShopPersonalCenterView v, boolean b) { v.refreshing = b; }
  public static boolean needsReload(WeShopPersonalCenterView v) { return v.needsReload; }
  public static void setNeedsReload(WeShopPersonalCenterView v, boolean b) { v.needsReload = b; }
  /**
   * The per-tab accessors below map First, Second, Third and Default to tab indexes 0, 1, 2 and 3.
   */
  public static int getFirstPage(WeShopPersonalCenterView v) { return v.page[0]; }
  public static void setFirstPage(WeShopPersonalCenterView v, int x) { v.page[0] = x; }
  public static int getFirstPageCount(WeShopPersonalCenterView v) { return v.pageCount[0]; }
  public static void setFirstPageCount(WeShopPersonalCenterView v, int x) { v.pageCount[0] = x; }
  public static PersonalCenterResult getFirstResult(WeShopPersonalCenterView v) { return v.result[0]; }
  public static void setFirstResult(WeShopPersonalCenterView v, PersonalCenterResult x) { v.result[0] = x; }
  public static ArrayList<ShopSection> getFirstList(WeShopPersonalCenterView v) { return v.list0; }
  public static void setFirstList(WeShopPersonalCenterView v, ArrayList<ShopSection> x) { v.list0 = x; }
  public static PersonalCenterListAdapter getFirstAdapter(WeShopPersonalCenterView v) { return v.adapter0; }
  public static void setFirstAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter x) { v.adapter0 = x; }
  public static int getSecondPage(WeShopPersonalCenterView v) { return v.page[1]; }
  public static void setSecondPage(WeShopPersonalCenterView v, int x) { v.page[1] = x; }
  public static int getSecondPageCount(WeShopPersonalCenterView v) { return v.pageCount[1]; }
  public static void setSecondPageCount(WeShopPersonalCenterView v, int x) { v.pageCount[1] = x; }
  public static PersonalCenterResult getSecondResult(WeShopPersonalCenterView v) { return v.result[1]; }
  public static void setSecondResult(WeShopPersonalCenterView v, PersonalCenterResult x) { v.result[1] = x; }
  public static ArrayList<ShopSection> getSecondList(WeShopPersonalCenterView v) { return v.list1; }
  public static void setSecondList(WeShopPersonalCenterView v, ArrayList<ShopSection> x) { v.list1 = x; }
  public static PersonalCenterListAdapter getSecondAdapter(WeShopPersonalCenterView v) { return v.adapter1; }
  public static void setSecondAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter x) { v.adapter1 = x; }
  public static int getThirdPage(WeShopPersonalCenterView v) { return v.page[2]; }
  public static void setThirdPage(WeShopPersonalCenterView v, int x) { v.page[2] = x; }
  public static int getThirdPageCount(WeShopPersonalCenterView v) { return v.pageCount[2]; }
  public static void setThirdPageCount(WeShopPersonalCenterView v, int x) { v.pageCount[2] = x; }
  public static PersonalCenterResult getThirdResult(WeShopPersonalCenterView v) { return v.result[2]; }
  public static void setThirdResult(WeShopPersonalCenterView v, PersonalCenterResult x) { v.result[2] = x; }
  public static ArrayList<ListItem> getThirdList(WeShopPersonalCenterView v) { return v.list2; }
  public static void setThirdList(WeShopPersonalCenterView v, ArrayList<ListItem> x) { v.list2 = x; }
  public static PersonalCenterGridAdapter getThirdAdapter(WeShopPersonalCenterView v) { return v.adapter2; }
  public static void setThirdAdapter(WeShopPersonalCenterView v, PersonalCenterGridAdapter x) { v.adapter2 = x; }
  public static int getDefaultPage(WeShopPersonalCenterView v) { return v.page[3]; }
  public static void setDefaultPage(WeShopPersonalCenterView v, int x) { v.page[3] = x; }
  public static int getDefaultPageCount(WeShopPersonalCenterView v) { return v.pageCount[3]; }
  public static void setDefaultPageCount(WeShopPersonalCenterView v, int x) { v.pageCount[3] = x; }
  public static PersonalCenterResult getDefaultResult(WeShopPersonalCenterView v) { return v.result[3]; }
  public static void setDefaultResult(WeShopPersonalCenterView v, PersonalCenterResult x) { v.result[3] = x; }
  public static ArrayList<ListItem> getDefaultList(WeShopPersonalCenterView v) { return v.list3; }
  public static void setDefaultList(WeShopPersonalCenterView v, ArrayList<ListItem> x) { v.list3 = x; }
  public static PersonalCenterGridAdapter getDefaultAdapter(WeShopPersonalCenterView v) { return v.adapter3; }
  public static void setDefaultAdapter(WeShopPersonalCenterView v, PersonalCenterGridAdapter x) { v.adapter3 = x; }
  public static ArrayList<ListItem[]> getThirdRows(WeShopPersonalCenterView v) { return v.thirdRows; }
  public static void setThirdRows(WeShopPersonalCenterView v, ArrayList<ListItem[]> x) { v.thirdRows = x; }
  public static ArrayList<ListItem[]> getDefaultRows(WeShopPersonalCenterView v) { return v.defaultRows; }
  public static void setDefaultRows(WeShopPersonalCenterView v, ArrayList<ListItem[]> x) { v.defaultRows = x; }
}
