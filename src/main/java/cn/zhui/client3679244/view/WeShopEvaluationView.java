/*
 * Builds the review screen in code: a picture grid that starts hidden, and a vertical column
 * holding the order's goods names, the review text with its remaining-count line, a pick-pictures
 * prompt and a submit button. The constructor points the activity's result listener and menu
 * refresh callback at this view. It then starts loading the order on a background thread, and the
 * result is posted back to the main thread through handler. Picked pictures are kept in selected
 * and uploaded ones in uploaded. The static accessors at the end give these fields and the widgets
 * to code outside the class that receives the view as an argument.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ApiClient;
import unnamed.DismissDialogListener;
import unnamed.EvaluationRefresher;
import unnamed.EvaluationPicAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderGoods;
import unnamed.PicGroup;
import unnamed.PicSelectClickListener;
import unnamed.PicSelectResultListener;
import unnamed.RemainingCharsWatcher;
import unnamed.SubmitClickListener;

/**
 * Confirm receipt of an order and review it: a text of up to 140 characters with a counter, up to
 * 9 pictures uploaded as they are picked, then submit.
 */
public class WeShopEvaluationView extends RelativeLayout
{
  private final BaseActivity activity;
  /**
   * Bound to the main looper, so work posted from the loading thread touches widgets on the UI
   * thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final TextView goodsText;
  private final EditText content;
  private final TextView remain;
  private final TextView emptyPic;
  private final GridView picGrid;
  private final LinearLayout contentLayout;
  /**
   * canSubmit reads this list; a non-empty list alone allows a review with no text.
   */
  private final ArrayList<PicGroup> uploaded = new ArrayList<PicGroup>();
  /**
   * The constructor adds the all-pictures label as the first entry, before any other code can
   * append to the list.
   */
  private final ArrayList<Serializable> covers = new ArrayList<Serializable>();
  /**
   * Not final, because setSelectedPics replaces the whole list. A reference taken earlier from
   * getSelectedPics keeps pointing at the old list.
   */
  private ArrayList<Parcelable> selected = new ArrayList<Parcelable>();
  /**
   * Null until setPicAdapter is called, so getPicAdapter returns null before that.
   */
  private EvaluationPicAdapter picAdapter;

  public WeShopEvaluationView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    covers.add(activity.getString(R.string.weshop_all_pictures));
    // The grid is added first and starts hidden. The content column is added after it with no
    // layout rules, so both sit at the top and the column draws over the grid.
    picGrid = new GridView(activity);
    picGrid.setId(0x7f0a0262);
    picGrid.setNumColumns(4);
    picGrid.setVisibility(GONE);
    addView(picGrid, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    contentLayout = new LinearLayout(activity);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    addView(contentLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    goodsText = new TextView(activity);
    contentLayout.addView(goodsText);
    content = new EditText(activity);
    // Input is capped at 140 characters, the same figure written into the remaining-count text
    // below.
    content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(140) });
    content.addTextChangedListener(new RemainingCharsWatcher(this));
    contentLayout.addView(content);
    remain = new TextView(activity);
    // The resource text holds a "#" placeholder. It is filled with 140 so the count starts at the
    // full allowance before any typing.
    remain.setText(activity.getString(R.string.s_01ae).replace("#", "140"));
    contentLayout.addView(remain);
    emptyPic = new TextView(activity);
    emptyPic.setText(R.string.weshop_add_pictures);
    emptyPic.setPadding(16, 16, 16, 16);
    emptyPic.setOnClickListener(new PicSelectClickListener(this));
    contentLayout.addView(emptyPic);
    Button submit = new Button(activity);
    submit.setText(R.string.weshop_submit);
    // The submit listener gets the action item object as it is at construction.
    submit.setOnClickListener(new SubmitClickListener(this, activity.actionItem));
    contentLayout.addView(submit);
    // This replaces any result listener the activity had, so results of pages opened from here
    // come to this view.
    activity.activityResultListener = new PicSelectResultListener(this);
    activity.menuBar.setRefreshCallback(new EvaluationRefresher(this));
    // This runs last, after every widget exists, because the posted result writes into goodsText.
    loadData(this, getRequestParams(this));
  }

  /** Shows the order's goods above the text. */
  public static void loadData(final WeShopEvaluationView v, final String params)
  {
    // The fetch runs on a new thread, and only building the text and setText are posted to the
    // main thread. On any exception the error is logged and goodsText keeps its previous text.
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final OrderDetailData order = ApiClient.fetchOrder(v.activity, params);
          v.handler.post(new Runnable()
          {
            public void run()
            {
              // Names of goods with a non-null detail are joined with ", ". For goods A and C with
              // details and B without, the text is "A, C"; if no goods have a detail, the text is
              // empty.
              StringBuilder names = new StringBuilder();
              for (OrderGoods goods : order.goods)
                if (goods.detail != null)
                  names.append(names.length() > 0 ? ", " : "").append(goods.name);
              v.goodsText.setText(names);
            }
          });
        }
        catch (Exception e)
        {
          ApiClient.logError("WeShopEvaluationView", "order", e);
        }
      }
    }).start();
  }

  /**
   * The raw action parameter, passed unchanged to the order fetch.
   */
  public static String getRequestParams(WeShopEvaluationView v) { return v.activity.actionItem.actionParam; }

  /** The order's parameters, without a leading "&". */
  public static String getOrderParams(WeShopEvaluationView v)
  {
    String param = v.activity.actionItem.actionParam;
    // Only one leading "&" is removed: "&id=5" becomes "id=5", "&&id=5" becomes "&id=5", and a
    // parameter without one comes back as is.
    return param.startsWith("&") ? param.substring(1) : param;
  }

  /** A review needs a text or a stored picture. */
  public static boolean canSubmit(WeShopEvaluationView v) { return v.content.getText().toString().trim().length() > 0 || !v.uploaded.isEmpty(); }
  public static BaseActivity getActivity(WeShopEvaluationView v) { return v.activity; }
  public static Handler getUiHandler(WeShopEvaluationView v) { return v.handler; }
  /**
   * The dialog has a single OK button, and its listener is given this view.
   */
  public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) { new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(v)).show(); }
  public static EditText getContentEdit(WeShopEvaluationView v) { return v.content; }
  /**
   * The service is looked up from the activity on every call rather than stored.
   */
  public static InputMethodManager getInputManager(WeShopEvaluationView v) { return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
  public static TextView getRemainText(WeShopEvaluationView v) { return v.remain; }
  public static List<PicGroup> getUploadedPics(WeShopEvaluationView v) { return v.uploaded; }
  public static List<Serializable> getCoverList(WeShopEvaluationView v) { return v.covers; }
  public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView v) { return v.selected; }
  public static void setSelectedPics(WeShopEvaluationView v, ArrayList<Parcelable> pics) { v.selected = pics; }
  public static View getEmptyPicView(WeShopEvaluationView v) { return v.emptyPic; }
  public static GridView getPicGrid(WeShopEvaluationView v) { return v.picGrid; }
  public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView v) { return v.picAdapter; }
  public static void setPicAdapter(WeShopEvaluationView v, EvaluationPicAdapter adapter) { v.picAdapter = adapter; }
  public static View getContentLayout(WeShopEvaluationView v) { return v.contentLayout; }
}
