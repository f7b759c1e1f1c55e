/*
 * Builds a scrolling goods detail page in code and starts LoadHtmlTask on a worker thread from the
 * constructor. The constructor lays out a cover row, a column of texts, and the notice, promotion,
 * review, shop and related bars, then shows a progress dialog. setUI posts an UpdateViewRunnable
 * to a main-looper handler to fill the views, so it can be called from any thread. showActionInfo
 * turns a failed load into a choice dialog. Page data, the four bar actions, pictures and related
 * items are held here so other code can set and read them through the static accessors.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.CommodityDetailData;
import unnamed.CommodityPage;
import unnamed.DetailRefreshCallback;
import unnamed.ItemChoiceClickListener;
import unnamed.LoadHtmlTask;
import unnamed.RelatedItem;
import unnamed.UpdateViewRunnable;

/**
 * A goods item's detail: cover, name, prices (market price struck through), stock, summary, the
 * notice, promotion, review and shop bars, related goods and share.
 */
public class CommodityDetailPageView extends ScrollView
{
  private final BaseActivity activity;
  private final ActionItem actionItem;
  /**
   * Main looper, so setUI's runnable touches the views on the UI thread whoever calls it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ProgressDialog progressDialog;
  private final LoadHtmlTask loadTask;
  /**
   * Written only by setLoading, by setPageData and by showActionInfo, and the last two clear it;
   * nothing in this class sets it to true.
   */
  private boolean loading;
  /**
   * Null until setPageData runs; refreshState checks for that before reading it.
   */
  private CommodityPage pageData;
  private ActionItem noticeAction, promotionAction, reviewAction, shopAction;
  private String[] pictures;
  private ArrayList<RelatedItem> relatedItems;
  private final LinearLayout body;
  private final ImageView coverImage, shopLogo, shopIcon, shareButton;
  private final TextView name, description, price, marketPrice, productNumber, stock, summary, notice,
      promotionTitle, promotionContent, promotionNote, review, shopNameText;
  private final LinearLayout noticeBar, promotionBar, reviewBar, shopBar, relatedLayout;
  private final ListView relatedList;

  public CommodityDetailPageView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.actionItem = item;
    body = new LinearLayout(activity);
    body.setOrientation(LinearLayout.VERTICAL);
    // A ScrollView holds a single child, so every row and text goes into body.
    addView(body);
    // A LinearLayout is horizontal by default, so the cover and the share button sit side by side.
    LinearLayout top = bar();
    // A square cover, 95% of the screen width: on a 1080-pixel screen, 1080*95/100 = 1026 pixels a
    // side; multiplying first keeps the integer result exact to the pixel.
    coverImage = image(top, activity.screenWidth * 95 / 100);
    // Sizes passed to image are raw pixels, not density units.
    shareButton = image(top, 48);
    name = text(body);
    description = text(body);
    price = text(body);
    marketPrice = text(body);
    productNumber = text(body);
    stock = text(body);
    summary = text(body);
    // Each bar() call appends a row to body at once, so the order of these calls is the order on
    // screen.
    noticeBar = bar();
    notice = text(noticeBar);
    promotionBar = bar();
    promotionTitle = text(promotionBar);
    promotionContent = text(promotionBar);
    promotionNote = text(promotionBar);
    reviewBar = bar();
    review = text(reviewBar);
    shopBar = bar();
    shopLogo = image(shopBar, 48);
    shopNameText = text(shopBar);
    shopIcon = image(shopBar, 32);
    relatedLayout = bar();
    relatedList = new ListView(activity);
    // Given a fixed height equal to the screen width in pixels, such as 1080 on a 1080-wide
    // screen, so its height does not depend on its rows.
    relatedLayout.addView(relatedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.screenWidth));
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(activity.getString(R.string.loading));
    // Shown before the load starts; showActionInfo dismisses it when a load fails.
    progressDialog.show();
    loadTask = new LoadHtmlTask(this);
    // The menu bar may be null, and then no refresh callback is set.
    if (activity.menuBar != null)
      activity.menuBar.setRefreshCallback(new DetailRefreshCallback(this));
    // Started last, after every view and the dialog exist, because the task reaches them through
    // the accessors.
    new Thread(loadTask).start();
  }

  /**
   * Makes a padded row and adds it to body before returning it; the constructor relies on that
   * order.
   */
  private LinearLayout bar()
  {
    LinearLayout bar = new LinearLayout(getContext());
    bar.setPadding(8, 8, 8, 8);
    body.addView(bar);
    return bar;
  }

  /**
   * Adds a padded text view to the given parent and returns it for the caller to keep.
   */
  private TextView text(LinearLayout parent)
  {
    TextView v = new TextView(getContext());
    v.setPadding(8, 4, 8, 4);
    parent.addView(v);
    return v;
  }

  /**
   * A square image view of size pixels on each side, added to the given parent.
   */
  private ImageView image(LinearLayout parent, int size)
  {
    ImageView v = new ImageView(getContext());
    parent.addView(v, new LinearLayout.LayoutParams(size, size));
    return v;
  }

  /** Fills the page from detail; may be called off the UI thread. */
  public void setUI(BaseActivity activity, CommodityDetailData detail)
  {
    // Filling happens later on the UI thread, so the views may still be empty when this returns.
    handler.post(new UpdateViewRunnable(this, detail, activity));
  }

  /** A failed load: the status' message with its actions, then retry and close. */
  public void showActionInfo(BaseActivity activity, ActionInfo info)
  {
    // Clears loading and dismisses the dialog first, so the page no longer counts as loading while
    // the choice is open.
    loading = false;
    progressDialog.dismiss();
    // Two slots follow the actions, retry and then cancel: 3 actions give 5 choices, with retry at
    // 3 and cancel at 4; with no actions retry is 0 and cancel 1.
    CharSequence[] choices = new CharSequence[info.actions.size() + 2];
    for (int i = 0; i < info.actions.size(); i++)
      choices[i] = info.actions.get(i).name;
    choices[choices.length - 2] = activity.getString(R.string.RETRY);
    choices[choices.length - 1] = activity.getString(R.string.CANCEL);
    // The listener gets info and choices, whose first entries line up with info.actions by index.
    new AlertDialog.Builder(activity).setTitle(info.message)
        .setItems(choices, new ItemChoiceClickListener(this, info, activity, choices)).show();
  }

  /** Puts the loaded goods' name in the title. */
  public static void refreshState(CommodityDetailPageView v, BaseActivity activity)
  {
    // Does nothing until page data with a detail has been set.
    if (v.pageData != null && v.pageData.content.detail != null)
      activity.updateTitle(v.pageData.content.detail.product.name, null);
  }

  public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
  public static ActionItem getActionItem(CommodityDetailPageView v) { return v.actionItem; }
  public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
  public static ProgressDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
  public static LoadHtmlTask getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
  public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
  public static void setLoading(CommodityDetailPageView v, boolean b) { v.loading = b; }
  public static CommodityPage getPageData(CommodityDetailPageView v) { return v.pageData; }
  /**
   * Storing the page data also marks the load as finished.
   */
  public static void setPageData(CommodityDetailPageView v, CommodityPage p) { v.pageData = p; v.loading = false; }
  public static ActionItem getNoticeAction(CommodityDetailPageView v) { return v.noticeAction; }
  public static void setNoticeAction(CommodityDetailPageView v, ActionItem a) { v.noticeAction = a; }
  public static ActionItem getPromotionAction(CommodityDetailPageView v) { return v.promotionAction; }
  public static void setPromotionAction(CommodityDetailPageView v, ActionItem a) { v.promotionAction = a; }
  public static ActionItem getReviewAction(CommodityDetailPageView v) { return v.reviewAction; }
  public static void setReviewAction(CommodityDetailPageView v, ActionItem a) { v.reviewAction = a; }
  public static ActionItem getShopAction(CommodityDetailPageView v) { return v.shopAction; }
  public static void setShopAction(CommodityDetailPageView v, ActionItem a) { v.shopAction = a; }
  public static String[] getPictures(CommodityDetailPageView v) { return v.pictures; }
  public static void setPictures(CommodityDetailPageView v, String[] p) { v.pictures = p; }
  public static ArrayList<RelatedItem> getRelatedItems(CommodityDetailPageView v) { return v.relatedItems; }
  public static void setRelatedItems(CommodityDetailPageView v, ArrayList<RelatedItem> r) { v.relatedItems = r; }
  public static TextView getNameText(CommodityDetailPageView v) { return v.name; }
  public static TextView getDescriptionText(CommodityDetailPageView v) { return v.description; }
  public static TextView getPriceText(CommodityDetailPageView v) { return v.price; }
  public static TextView getMarketPriceText(CommodityDetailPageView v) { return v.marketPrice; }
  public static TextView getProductNumberText(CommodityDetailPageView v) { return v.productNumber; }
  public static TextView getStockText(CommodityDetailPageView v) { return v.stock; }
  public static TextView getSummaryText(CommodityDetailPageView v) { return v.summary; }
  public static TextView getNoticeText(CommodityDetailPageView v) { return v.notice; }
  public static TextView getPromotionTitleText(CommodityDetailPageView v) { return v.promotionTitle; }
  public static TextView getPromotionContentText(CommodityDetailPageView v) { return v.promotionContent; }
  public static TextView getPromotionNoteText(CommodityDetailPageView v) { return v.promotionNote; }
  public static TextView getReviewText(CommodityDetailPageView v) { return v.review; }
  public static TextView getShopNameText(CommodityDetailPageView v) { return v.shopNameText; }
  public static LinearLayout getNoticeBar(CommodityDetailPageView v) { return v.noticeBar; }
  public static LinearLayout getPromotionBar(CommodityDetailPageView v) { return v.promotionBar; }
  public static LinearLayout getReviewBar(CommodityDetailPageView v) { return v.reviewBar; }
  public static LinearLayout getShopBar(CommodityDetailPageView v) { return v.shopBar; }
  /**
   * Returns the same bar as getShopBar.
   */
  public static LinearLayout getShopEntry(CommodityDetailPageView v) { return v.shopBar; }
  public static LinearLayout getRelatedLayout(CommodityDetailPageView v) { return v.relatedLayout; }
  public static ListView getRelatedList(CommodityDetailPageView v) { return v.relatedList; }
  public static ImageView getCoverImage(CommodityDetailPageView v) { return v.coverImage; }
  public static ImageView getShopLogo(CommodityDetailPageView v) { return v.shopLogo; }
  public static ImageView getShopIcon(CommodityDetailPageView v) { return v.shopIcon; }
  public static ImageView getShareButton(CommodityDetailPageView v) { return v.shareButton; }
}
