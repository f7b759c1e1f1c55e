/*
 * Builds a shop detail screen in one vertical column: a picture carousel, a row of people links, a
 * collapsible details panel with SKU choice and a count picker, a buy button, a comment box, and
 * three tabs sharing one frame. The constructor only lays out the views and then asks
 * WeShopDetailLoader to refresh. The same loader is registered as the menu bar's refresh callback
 * when a menu bar exists. Loaded data arrives through bind for the shop and showRecent for its
 * comments, and the listener and task classes reach the view's state through the static accessors
 * at the end. setTab and showRecent share currentTab and recent.entries to decide which layer of
 * the frame is visible.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.OpenAlbumItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.CommentItem;
import unnamed.RecentCommentAdapter;
import unnamed.CommentSendClickListener;
import unnamed.DetailCommentsTask;
import unnamed.DetailConfig;
import unnamed.DetailLoadTask;
import unnamed.ExpandToggleListener;
import unnamed.FirstShopItemClickListener;
import unnamed.FirstTabClickListener;
import unnamed.ImageGalleryAdapter;
import unnamed.ImageGridAdapter;
import unnamed.PicturesClickListener;
import unnamed.SecondShopItemClickListener;
import unnamed.SecondTabClickListener;
import unnamed.SelectFirstTabClickListener;
import unnamed.ShopContactClickListener;
import unnamed.ShopDetailResult;
import unnamed.ShopManagerClickListener;
import unnamed.ShopHpUidClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageLoadRunnable;
import unnamed.ThirdShopItemClickListener;
import unnamed.BuyClickListener;
import unnamed.ViewPagerTouchListener;
import unnamed.WeShopDetailLoader;

/**
 * A shop's detail page: picture carousel, the shop and its people, an expandable panel with the
 * goods' SKUs and count (Buy), featured goods, fans, and the three latest comments.
 */
public class WeShopDetailPageView extends LinearLayout
{
  private final BaseActivity activity;
  private final ActionItem detailItem;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private ShopDetailResult shopDetail;
  /**
   * One Recent holder for the page's lifetime; bind hands it to each loaded detail so both see the
   * same comment entries.
   */
  private final ShopDetailResult.Recent recent = new ShopDetailResult.Recent();
  private DetailLoadTask detailTask;
  private DetailCommentsTask commentsTask;
  private final PicGallery gallery;
  private final TextView shopName;
  /**
   * The panel inside expandHolder; it starts INVISIBLE and the holder starts at height 0, so the
   * details stay hidden until the holder is grown.
   */
  private final View expandView;
  private final ScrollView expandHolder;
  private final ImageView arrowView;
  private final TextView intro;
  private final RadioGroup skuGroup;
  private final NumberPicker countPicker;
  private final EditText commentInput;
  private String replyPrefix;
  private long replyToId;
  private long replyCommentId;
  private final FrameLayout tabContent;
  private final LinearLayout commentListLayout;
  private final ListView commentListView;
  private RecentCommentAdapter commentAdapter;
  private final LinearLayout emptyLayout;
  private final TextView emptyTextView;
  private final LinearLayout featured;
  private final GridView fans;
  /**
   * Boxed flag starting TRUE, read and written only through isCollapsed and setCollapsed.
   */
  private Boolean collapsed = Boolean.TRUE;
  private boolean animating;
  private boolean scrollingBack;
  private boolean userScrolled;

  /** A carousel that steps on the UI thread whoever asks it to. */
  public class PicGallery extends Gallery
  {
    PicGallery(Context context)
    {
      super(context);
    }

    public void scrollNext()
    {
      step(1);
    }

    public void scrollPrevious()
    {
      step(-1);
    }

    private void step(final int by)
    {
      // Posts to the UI handler, so scrollNext and scrollPrevious can be called from any thread.
      uiHandler.post(new Runnable()
      {
        public void run()
        {
          // Moves one slot and stops at either end instead of wrapping: with 3 pictures at
          // position 2, scrollNext computes 3, which fails next < 3, so nothing happens.
          int next = getSelectedItemPosition() + by;
          if (getAdapter() != null && next >= 0 && next < getAdapter().getCount())
            setSelection(next, true);
        }
      });
    }
  }

  public WeShopDetailPageView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.detailItem = item;
    setOrientation(VERTICAL);
    gallery = new PicGallery(activity);
    gallery.setOnItemClickListener(new OpenAlbumItemClickListener(this));
    // The carousel is a third of the screen width tall.
    addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth / 3));
    LinearLayout people = row();
    // Created with text 0, so it stays blank until bind sets the shop name.
    shopName = button(people, 0);
    shopName.setOnClickListener(new ShopIdClickListener(this));
    button(people, R.string.shop_owner).setOnClickListener(new ShopHpUidClickListener(this));
    button(people, R.string.shop_manager).setOnClickListener(new ShopManagerClickListener(this));
    button(people, R.string.shop_contact).setOnClickListener(new ShopContactClickListener(this));
    button(people, R.string.shop_pictures).setOnClickListener(new PicturesClickListener(this));
    button(people, R.string.shop_follow).setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        new Thread(new ShopImageLoadRunnable(WeShopDetailPageView.this)).start();
      }
    });
    LinearLayout header = row();
    button(header, R.string.shop_details).setOnClickListener(new ExpandToggleListener(this));
    arrowView = new ImageView(activity);
    arrowView.setImageResource(R.drawable.icon);
    header.addView(arrowView, new LayoutParams(40, 40));
    // The label and the arrow each get their own toggle listener, so a tap on either one toggles
    // the panel.
    arrowView.setOnClickListener(new ExpandToggleListener(this));
    expandHolder = new ScrollView(activity);
    LinearLayout panel = new LinearLayout(activity);
    panel.setOrientation(VERTICAL);
    intro = new TextView(activity);
    panel.addView(intro);
    skuGroup = new RadioGroup(activity);
    skuGroup.setOrientation(HORIZONTAL);
    panel.addView(skuGroup);
    countPicker = new NumberPicker(activity);
    countPicker.setMinValue(1);
    // The count runs from 1 to 99.
    countPicker.setMaxValue(99);
    panel.addView(countPicker);
    panel.setVisibility(INVISIBLE);
    expandView = panel;
    expandHolder.addView(panel);
    // Height 0 hides the holder; adjustExpandHeight changes this height to reveal the panel.
    addView(expandHolder, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    Button buy = new Button(activity);
    buy.setText(R.string.shop_buy);
    buy.setOnClickListener(new BuyClickListener(this));
    addView(buy);
    LinearLayout input = row();
    commentInput = new EditText(activity);
    commentInput.setHint(R.string.shop_comment_hint);
    commentInput.setBackgroundResource(R.drawable.d_0012);
    input.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    button(input, R.string.shop_send).setOnClickListener(new CommentSendClickListener(this));
    LinearLayout tabs = row();
    button(tabs, R.string.shop_tab_comments).setOnClickListener(new SelectFirstTabClickListener(this));
    button(tabs, R.string.shop_tab_goods).setOnClickListener(new FirstTabClickListener(this));
    button(tabs, R.string.shop_tab_fans).setOnClickListener(new SecondTabClickListener(this));
    tabContent = new FrameLayout(activity);
    // The frame takes all remaining height; setTab and showRecent switch its four layers by
    // visibility and never remove them.
    addView(tabContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    commentListLayout = new LinearLayout(activity);
    commentListView = new ListView(activity);
    commentListLayout.addView(commentListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    tabContent.addView(commentListLayout);
    emptyLayout = new LinearLayout(activity);
    emptyTextView = new TextView(activity);
    emptyLayout.addView(emptyTextView);
    emptyLayout.setVisibility(GONE);
    tabContent.addView(emptyLayout);
    featured = new LinearLayout(activity);
    featured.setOrientation(VERTICAL);
    tabContent.addView(featured);
    fans = new GridView(activity);
    // Fans are laid out six to a row.
    fans.setNumColumns(6);
    tabContent.addView(fans);
    // currentTab is still 0 here, and with no adapter yet the comment layer shows rather than the
    // empty message.
    setTab(0);
    WeShopDetailLoader loader = new WeShopDetailLoader(this, new DetailConfig());
    if (activity.menuBar != null)
      activity.menuBar.setRefreshCallback(loader);
    // Loads straight away; a later menu bar refresh calls the same loader.
    loader.onRefresh();
  }

  /**
   * Declared after the constructor, but as a field initializer it is set before the constructor
   * body runs, so it is ready for the first touch.
   */
  private final ViewPagerTouchListener touchListener = new ViewPagerTouchListener(this);

  /** Every touch first tells the host (the side menu may slide only while the carousel is at its start). */
  @Override
  public boolean dispatchTouchEvent(android.view.MotionEvent event)
  {
    // The listener's result is ignored; the event always goes on to the normal dispatch.
    touchListener.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  /**
   * Adds the new row to this column at once, so rows appear in the order the constructor creates
   * them.
   */
  private LinearLayout row()
  {
    LinearLayout row = new LinearLayout(getContext());
    addView(row);
    return row;
  }

  /**
   * A text of 0 leaves the view blank, as used for the shop name.
   */
  private TextView button(LinearLayout row, int text)
  {
    TextView v = new TextView(getContext());
    if (text != 0)
      v.setText(text);
    v.setPadding(10, 10, 10, 10);
    row.addView(v);
    return v;
  }

  /** Shows a loaded detail. */
  public void bind(ShopDetailResult detail)
  {
    // Points the new detail at the page's Recent holder before storing it.
    detail.recent = recent;
    shopDetail = detail;
    shopName.setText(detail.shop.name);
    activity.updateTitle(detail.shop.name, null);
    intro.setText(detail.shop.intro);
    gallery.setAdapter(new ImageGalleryAdapter(this, detail.picInfo.picUrls));
    // The auto-scroll thread starts only with two or more pictures, and as a daemon it does not
    // keep the runtime alive on its own.
    if (detail.picInfo.picUrls.size() > 1)
    {
      Thread t = new Thread(new AutoScrollRunnable(this));
      t.setDaemon(true);
      t.start();
    }
    for (ShopDetailResult.Sku sku : detail.skus)
    {
      RadioButton b = new RadioButton(getContext());
      // SKU ids are cast to int to serve as radio-button ids; getSelectedSkuId reads the checked
      // id back, and RadioGroup gives -1 when none is checked.
      b.setId((int) sku.id);
      b.setText(sku.name);
      skuGroup.addView(b);
    }
    // The first SKU starts checked when there is any.
    if (!detail.skus.isEmpty())
      skuGroup.check((int) detail.skus.get(0).id);
    // One listener per featured slot, picked by position.
    View.OnClickListener[] open = { new FirstShopItemClickListener(this), new SecondShopItemClickListener(this),
        new ThirdShopItemClickListener(this) };
    // At most three featured goods: five items give three rows, and two items give two rows that
    // use the first two listeners.
    for (int i = 0; i < Math.min(3, detail.shopItems.size()); i++)
    {
      TextView v = new TextView(getContext());
      v.setText(detail.shopItems.get(i).title);
      v.setPadding(10, 10, 10, 10);
      v.setOnClickListener(open[i]);
      featured.addView(v);
    }
    fans.setAdapter(new ImageGridAdapter(this, detail.users));
  }

  /** Shows the latest comments. */
  public void showRecent(ArrayList<CommentItem> comments)
  {
    // Stored in the shared Recent, so setTab can later tell whether there are comments.
    recent.entries = comments;
    boolean none = comments.isEmpty();
    // The empty message shows only on the comments tab with no comments, and the list only on the
    // comments tab with some.
    emptyLayout.setVisibility(none && currentTab == 0 ? VISIBLE : GONE);
    commentListLayout.setVisibility(none || currentTab != 0 ? GONE : VISIBLE);
    if (none)
      emptyTextView.setText(R.string.no_comment);
    // A new adapter is made on each call; once one exists, setTab also treats the comments as
    // loaded.
    commentAdapter = new RecentCommentAdapter(this, comments);
    commentListView.setAdapter(commentAdapter);
  }

  private int currentTab;

  /** Shows tab 0 (comments), 1 (featured goods) or 2 (fans). */
  public void setTab(int tab)
  {
    currentTab = tab;
    // Counts as empty only after showRecent has set an adapter, so before the comments load the
    // comments tab shows the list layer, not the empty text.
    boolean none = recent.entries.isEmpty() && commentAdapter != null;
    commentListLayout.setVisibility(tab == 0 && !none ? VISIBLE : GONE);
    emptyLayout.setVisibility(tab == 0 && none ? VISIBLE : GONE);
    featured.setVisibility(tab == 1 ? VISIBLE : GONE);
    fans.setVisibility(tab == 2 ? VISIBLE : GONE);
  }

  /** The query that names this shop's comments. */
  public static String getCommentQuery(WeShopDetailPageView v)
  {
    // For example, if queryValue returns 42 for shopId, the result is &targetId=42&kind=2.
    return "&targetId=" + ApiClient.queryValue(v.detailItem.actionParam, "shopId") + "&kind=2";
  }

  public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message)
  {
    // The OK button has no listener; pressing it just closes the dialog.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
  }

  public static BaseActivity getActivity(WeShopDetailPageView v) { return v.activity; }
  public static Handler getUiHandler(WeShopDetailPageView v) { return v.uiHandler; }
  public static InputMethodManager getInputMethodManager(WeShopDetailPageView v)
  {
    return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }
  public static ShopDetailResult getShopDetail(WeShopDetailPageView v) { return v.shopDetail; }
  /**
   * Returns the same field as getShopDetail.
   */
  public static ShopDetailResult getDetailData(WeShopDetailPageView v) { return v.shopDetail; }
  public static ActionItem getDetailItem(WeShopDetailPageView v) { return v.detailItem; }
  public static DetailLoadTask getDetailTask(WeShopDetailPageView v) { return v.detailTask; }
  /**
   * Both task setters also give the task a back-reference to this view.
   */
  public static void setDetailTask(WeShopDetailPageView v, DetailLoadTask t) { v.detailTask = t; t.pageView = v; }
  public static DetailCommentsTask getCommentsTask(WeShopDetailPageView v) { return v.commentsTask; }
  public static void setCommentsTask(WeShopDetailPageView v, DetailCommentsTask t) { v.commentsTask = t; t.pageView = v; }
  public static EditText getCommentInput(WeShopDetailPageView v) { return v.commentInput; }
  public static String getReplyPrefix(WeShopDetailPageView v) { return v.replyPrefix; }
  public static void setReplyPrefix(WeShopDetailPageView v, String p) { v.replyPrefix = p; }
  public static long getReplyToId(WeShopDetailPageView v) { return v.replyToId; }
  public static void setReplyToId(WeShopDetailPageView v, long id) { v.replyToId = id; }
  public static long getReplyCommentId(WeShopDetailPageView v) { return v.replyCommentId; }
  public static void setReplyCommentId(WeShopDetailPageView v, long id) { v.replyCommentId = id; }
  public static ListView getCommentListView(WeShopDetailPageView v) { return v.commentListView; }
  public static RecentCommentAdapter getCommentAdapter(WeShopDetailPageView v) { return v.commentAdapter; }
  public static void setCommentAdapter(WeShopDetailPageView v, RecentCommentAdapter a) { v.commentAdapter = a; }
  public static LinearLayout getCommentListLayout(WeShopDetailPageView v) { return v.commentListLayout; }
  public static LinearLayout getEmptyLayout(WeShopDetailPageView v) { return v.emptyLayout; }
  public static TextView getEmptyTextView(WeShopDetailPageView v) { return v.emptyTextView; }
  public static PicGallery getGallery(WeShopDetailPageView v) { return v.gallery; }
  /**
   * True once bind has set the carousel's adapter.
   */
  public static boolean hasGallery(WeShopDetailPageView v) { return v.gallery.getAdapter() != null; }
  public static boolean isScrollingBack(WeShopDetailPageView v) { return v.scrollingBack; }
  public static void setScrollingBack(WeShopDetailPageView v, boolean b) { v.scrollingBack = b; }
  public static void setUserScrolled(WeShopDetailPageView v, boolean b) { v.userScrolled = b; }
  public static View getExpandView(WeShopDetailPageView v) { return v.expandView; }
  public static ImageView getArrowView(WeShopDetailPageView v) { return v.arrowView; }
  public static Boolean isCollapsed(WeShopDetailPageView v) { return v.collapsed; }
  public static void setCollapsed(WeShopDetailPageView v, Boolean b) { v.collapsed = b; }
  public static boolean isAnimating(WeShopDetailPageView v) { return v.animating; }
  public static void setAnimating(WeShopDetailPageView v, boolean b) { v.animating = b; }
  /**
   * Needs bind to have run first; before that shopDetail is null.
   */
  public static ActionItem getBuyAction(WeShopDetailPageView v) { return v.shopDetail.buyAction; }
  public static long getSelectedSkuId(WeShopDetailPageView v) { return v.skuGroup.getCheckedRadioButtonId(); }
  public static NumberPicker getCountPicker(WeShopDetailPageView v) { return v.countPicker; }

  /** Grows (positive) or shrinks the panel's shown height. */
  public static void adjustExpandHeight(WeShopDetailPageView v, int by)
  {
    LayoutParams p = (LayoutParams) v.expandHolder.getLayoutParams();
    // Clamped at 0: a height of 30 with by -50 gives 0, not -20.
    p.height = Math.max(0, p.height + by);
    v.expandHolder.setLayoutParams(p);
  }
}
