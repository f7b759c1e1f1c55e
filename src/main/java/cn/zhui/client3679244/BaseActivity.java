/*
 * Builds every screen the same way: a title bar with a menu button over a content container,
 * inside a sliding layout with a side menu two thirds of the screen wide. onCreate reads the
 * ActionItem and InnerItem extras, sets the title and calls showPage. showPage picks one page view
 * from the intent's extras and the action's type code and puts it in the container. Pages then
 * call back through the public methods to change the title, add a right-hand header view, move the
 * page sideways or open and close the menu. Activity results go to whatever listener a page has
 * registered.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.component.SlidingLayout;
import cn.zhui.client3679244.view.BaseMenuBar;
import cn.zhui.client3679244.view.ModulePageView;
import unnamed.ModulePageInfo;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;

/**
 * Hosts every page: picks the view from the data extra, or from the action's type where there is
 * none, under a title bar.
 */
public class BaseActivity extends Activity
{
  /**
   * One loader shared by this screen's pages and its side menu, which gets it in onCreate.
   */
  public ImageLoader imageLoader = new ImageLoader();
  /**
   * The app icon decoded once; pages pass it to the loader alongside each image request.
   */
  public Bitmap defaultImage;
  /**
   * Starts out as the same bitmap as defaultImage.
   */
  public Bitmap imageCache;
  /**
   * Display width in pixels, read in onCreate; it sizes the side menu and image requests.
   */
  public int screenWidth;
  /**
   * Receives every onActivityResult after the platform handling; null means results are dropped
   * here.
   */
  public ActivityResultListener activityResultListener;
  /**
   * Never null once onCreate has run, because a missing extra becomes an empty ActionItem.
   */
  public ActionItem actionItem;
  /**
   * Taken straight from the "InnerItem" extra, so it is null when the intent has none.
   */
  public InnerItem innerItem;
  /**
   * Holds at most one page at a time, replaced through setPage; its touches go to
   * BaseActivityTouchListener.
   */
  public LayoutRelative container;
  /** The signed-in shop user (set when a page shows). */
  public unnamed.ShopUser userInfo;
  /** The page with its side menu; pages that take sideways drags turn its touch off. */
  public SlidingLayout slidingLayout;
  /**
   * Built with the same item list as main.menuItems and opened or closed by the header's menu
   * button.
   */
  public BaseMenuBar menuBar;
  /** What the page's "actionitems:N" links run: its own actions where it has some, else the side menu's. */
  public java.util.ArrayList<ActionItem> pageActions = main.menuItems;
  /**
   * Written only through setAnimating.
   */
  boolean animating;
  /**
   * Second child of the header, after the menu button.
   */
  private TextView titleView;
  /**
   * Header children are the menu button (0), the title (1) and at most one right-hand view (2).
   */
  private LinearLayout header;
  /**
   * Vertical column of header and container; scrollStep moves it sideways.
   */
  private LinearLayout page;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The window feature has to be requested before setContentView further down, or the platform
    // rejects it.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
    // imageCache starts out as the default bitmap.
    imageCache = defaultImage;
    page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    page.setBackgroundColor(0xfff4f4f4);
    header = new LinearLayout(this);
    header.setBackgroundColor(0xff3b6fb6);
    TextView menuButton = new TextView(this);
    menuButton.setId(R.id.menu_button);
    menuButton.setText("\u2261");
    menuButton.setTextSize(22);
    menuButton.setTextColor(0xffffffff);
    menuButton.setPadding(24, 8, 24, 8);
    header.addView(menuButton);
    titleView = new TextView(this);
    titleView.setTextSize(18);
    titleView.setTextColor(0xffffffff);
    titleView.setPadding(16, 16, 16, 16);
    // Weight 1 with zero width lets the title take the leftover space, which pushes a right-hand
    // view added at index 2 to the far right.
    header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    page.addView(header);
    container = new LayoutRelative(this);
    container.setOnTouchListener(new unnamed.BaseActivityTouchListener(this));
    page.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    slidingLayout = new SlidingLayout(this);
    slidingLayout.addView(page);
    menuBar = new BaseMenuBar(this, imageLoader);
    menuBar.setItems(main.menuItems);
    menuButton.setOnClickListener(new unnamed.MenuBarToggleClickListener(menuBar));
    // The menu is two thirds of the screen wide; a 1080-pixel screen gives 720 pixels.
    slidingLayout.addView(menuBar, new android.widget.FrameLayout.LayoutParams(screenWidth * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
    setContentView(slidingLayout);
    Intent intent = getIntent();
    actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
    innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
    // An empty item keeps the title and the type checks in showPage from meeting null.
    if (actionItem == null)
      actionItem = new ActionItem();
    updateTitle(actionItem.name, null);
    // The title is set first, so a page built here can still replace it.
    showPage(intent);
  }

  /** Adds the page the intent asks for. */
  private void showPage(Intent intent)
  {
    View page = null;
    userInfo = unnamed.ShopUser.current(); // before any page: some start loading (and read it) at once
    // Data extras (a task loaded the page's data already)
    // Program start
    if (intent.hasExtra("ModulePage"))
    {
      ModulePageView module = new ModulePageView(this);
      module.a(this, actionItem, (ModulePageInfo) intent.getSerializableExtra("ModulePage"));
      page = module;
    }
    // Content pages
    if (page == null && actionItem.actionType == 500)
      page = new cn.zhui.client3679244.view.ContentShowView(this, actionItem);
    if (page == null && actionItem.actionType == 501)
      page = new cn.zhui.client3679244.view.InnerWebView(this, actionItem);
    // Lists
    if (page == null && actionItem.actionType == 600)
      page = new cn.zhui.client3679244.view.CListFullView(this, actionItem);
    if (page == null && actionItem.actionType == 601)
      page = new cn.zhui.client3679244.view.CListGridImgTxtView(this, actionItem);
    if (page == null && actionItem.actionType == 602)
      page = new cn.zhui.client3679244.view.MListView(this, actionItem);
    if (page == null && actionItem.actionType == 603)
      page = new cn.zhui.client3679244.view.CListView(this, actionItem);
    // Forms
    if (intent.hasExtra("ApiFormShowList") || actionItem.actionType == 701)
    {
      cn.zhui.client3679244.view.ActionView form = new cn.zhui.client3679244.view.ActionView(this);
      form.bind(this, actionItem, (unnamed.ActionResult) intent.getSerializableExtra("ApiFormShowList"),
          intent.getIntExtra("ShareType", 0));
      page = form;
    }
    // Detail pages
    if (actionItem.actionType == 800 || actionItem.actionType == 801)
    {
      cn.zhui.client3679244.view.WeiboDetailPageView detail = actionItem.actionType == 800
          ? new cn.zhui.client3679244.view.WeiboDetailPageView(this)
          : new cn.zhui.client3679244.view.PersonDetailPageView(this);
      detail.load(this);
      page = detail;
    }
    // Media, viewers, maps, shake
    if (page == null && actionItem.actionType == 906)
      page = new cn.zhui.client3679244.view.CShakeView(this);
    // Shop home and goods detail
    if (page == null && intent.hasExtra("ShopHomeIndex"))
    {
      cn.zhui.client3679244.view.WeShopShopHomeView home = new cn.zhui.client3679244.view.WeShopShopHomeView(this);
      home.setData(this, actionItem, (unnamed.ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
      page = home;
    }
    // The "Pictures" list goes to an image grid wrapped in a scroll view.
    if (page == null && intent.hasExtra("Pictures"))
    {
      android.widget.ScrollView pictures = new android.widget.ScrollView(this);
      cn.zhui.client3679244.component.LayoutImageView grid = new cn.zhui.client3679244.component.LayoutImageView(this);
      grid.setImageResource(this, (java.util.ArrayList) intent.getSerializableExtra("Pictures"));
      pictures.addView(grid);
      page = pictures;
    }
    if (page == null && actionItem.actionType == 1101)
      page = new cn.zhui.client3679244.view.CommodityDetailPageView(this, actionItem);
    if (page == null && actionItem.actionType == 1102)
      page = new cn.zhui.client3679244.view.WeShopDetailPageView(this, actionItem);
    // Comments and photo picker
    if (page == null && (actionItem.actionType == 222 || actionItem.actionType == 1201))
      page = new cn.zhui.client3679244.view.WeShopCommentListView(this, actionItem);
    // The photo picker gets the URIs from the "SelectedPics" extra.
    if (page == null && actionItem.actionType == 200007)
      page = new cn.zhui.client3679244.view.WeShopAlbumView(this, intent.<android.net.Uri>getParcelableArrayListExtra("SelectedPics"));
    // Nearby shops and friend dynamics
    if (page == null && intent.hasExtra("ShopList"))
    {
      cn.zhui.client3679244.view.WeShopAroundView around = new cn.zhui.client3679244.view.WeShopAroundView(this);
      around.load(this, (java.util.ArrayList) intent.getSerializableExtra("DistrictList"), actionItem,
          (unnamed.ShopListResult) intent.getSerializableExtra("ShopList"));
      page = around;
    }
    if (page == null && intent.hasExtra("AroundShopDetail"))
    {
      cn.zhui.client3679244.view.WeShopAroundDetailView detail = new cn.zhui.client3679244.view.WeShopAroundDetailView(this);
      detail.setData(this, (unnamed.AroundDetailInfo) intent.getSerializableExtra("AroundShopDetail"));
      page = detail;
    }
    if (page == null && intent.hasExtra("FriendDynamicList"))
    {
      cn.zhui.client3679244.view.WeShopFriendDynamicView dynamics = new cn.zhui.client3679244.view.WeShopFriendDynamicView(this);
      dynamics.init(this, (unnamed.FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
      page = dynamics;
    }
    // Addresses and regions
    if (actionItem.actionType == 210)
      page = new cn.zhui.client3679244.view.WeShopReceiverAddressMgtView(this);
    if (actionItem.actionType == 211 || actionItem.actionType == 213)
      page = new cn.zhui.client3679244.view.WeShopReceiverAddressAddView(this);
    if (actionItem.actionType == 200004)
      page = new cn.zhui.client3679244.view.WeShopReceiverAddressDetailView(this);
    if (actionItem.actionType == 200005)
      page = new cn.zhui.client3679244.view.WeShopSelectCityView(this);
    // Cart and order submit
    if (actionItem.actionType == 230)
      page = new cn.zhui.client3679244.view.WeShopOrderCartView(this);
    if (actionItem.actionType == 1500)
      page = new cn.zhui.client3679244.view.WeShopCartView(this);
    if (actionItem.actionType == 1502)
      page = new cn.zhui.client3679244.view.WeShopOrderSubmitView(this);
    // After the order
    if (actionItem.actionType == 200003 || actionItem.actionType == 232)
      page = new cn.zhui.client3679244.view.WeShopMyOrderView(this);
    else if (actionItem.actionType == 1700)
      page = new cn.zhui.client3679244.view.WeShopOrderDetailPage(this);
    else if (actionItem.actionType == 1701)
      page = new cn.zhui.client3679244.view.WeShopLogisticView(this);
    else if (actionItem.actionType == 1702)
      page = new cn.zhui.client3679244.view.WeShopEvaluationView(this);
    // Shop user
    if (intent.getSerializableExtra("HomePage") != null)
    {
      cn.zhui.client3679244.view.WeShopPersonalCenterView center = new cn.zhui.client3679244.view.WeShopPersonalCenterView(this);
      center.bind(this, actionItem, (unnamed.HomePage) intent.getSerializableExtra("HomePage"));
      page = center;
    }
    else if (actionItem.actionType == 1901)
      page = new cn.zhui.client3679244.view.WeShopUserInfoView(this);
    else if (actionItem.actionType == 1902)
      page = new cn.zhui.client3679244.view.WeShopLoginView(this);
    else if (actionItem.actionType == 1903)
      page = new cn.zhui.client3679244.view.WeShopMessageHistroyListView(this);
    // With no match the container stays as it is, which lets a subclass such as AlbumActivity add
    // its own page after super.onCreate.
    if (page != null)
      setPage(page);
  }

  /** A loaded goods page: its name becomes the title. */
  public void updatePage(unnamed.CommodityPage page)
  {
    // Only the product name is used; without a detail the title stays as it was.
    if (page != null && page.content.detail != null)
      updateTitle(page.content.detail.product.name, null);
  }

  /** A list's heading, shown as the title. */
  public void setHeader(String header)
  {
    // A null or empty heading keeps the current title.
    if (header != null && header.length() > 0)
      updateTitle(header, null);
  }

  /** Shows page as this screen's content. */
  public void setPage(View page)
  {
    // Clearing first keeps a single page in the container.
    container.removeAllViews();
    container.addView(page, new LayoutRelative.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Sets the title, with rightView (when given) at the right of the title bar. */
  public void updateTitle(String title, View rightView)
  {
    // A null title shows as empty text.
    titleView.setText(title == null ? "" : title);
    // Index 2 holds the previous right-hand view, so only one is ever kept. Calling with view A
    // and then view B leaves only B.
    if (header.getChildCount() > 2)
      header.removeViewAt(2);
    if (rightView != null)
      header.addView(rightView);
  }

  /** Applies a loaded page's result to the screen: its title. */
  public void showResult(unnamed.PageResult result)
  {
    // A null result or a null title leaves the bar unchanged.
    if (result != null && result.title != null)
      updateTitle(result.title, null);
  }

  /** A touch on the page closes the side menu. */
  public void handleTouch()
  {
    // Toggles only while the menu is open, so a touch never opens it.
    if (menuBar.isMenuShown())
      menuBar.toggle();
  }

  /** Shows the side menu (1) or the page alone (0). */
  public void selectItem(int index, boolean animate)
  {
    // Toggles only when the wanted state differs. Index 0 with the menu open closes it; index 0
    // with it closed does nothing.
    if ((index == 1) != menuBar.isMenuShown())
      menuBar.toggle();
    // Without animation, any running menu animation is cleared.
    if (!animate)
      menuBar.clearAnimation();
  }

  public static void setAnimating(BaseActivity activity, boolean animating)
  {
    activity.animating = animating;
  }

  /** Moves the page sideways by dx pixels (one step of a slide). */
  public static void scrollStep(BaseActivity activity, int dx)
  {
    // Steps add up: +10 and then -4 leave the page shifted 6 pixels right.
    activity.page.setTranslationX(activity.page.getTranslationX() + dx);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded after the platform handling; with no listener the result goes nowhere.
    if (activityResultListener != null)
      activityResultListener.onActivityResult(requestCode, resultCode, data);
  }

  // Content pages
  /** Shows a loaded content page's title. */
  public void showContentInfo(unnamed.ContentShowInfo info)
  {
    // A null info.title shows as empty text through updateTitle.
    updateTitle(info.title, null);
  }
}
