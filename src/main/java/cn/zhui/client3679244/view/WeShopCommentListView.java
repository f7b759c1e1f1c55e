/*
 * Shows a paged comment list under an input row, with a filter button placed in the activity's
 * title bar. Loading, posting and filtering start helper Runnables on new threads, while a retry
 * is posted to the main-looper handler. Finished pages come back through onCommentsLoaded, which
 * posts the append step to that handler. The helpers reach this view's state only through the
 * static accessors, sharing the comments list, the adapter, the page counters and the loading
 * flag. The first page is requested at the end of the constructor, and later pages are requested
 * by the scroll listener as the end of the list comes into view.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.PagedListView;
import unnamed.ActionItem;
import unnamed.CommentAdapterListener;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListLoadTask;
import unnamed.CommentListResultListener;
import unnamed.CommentListRetryTask;
import unnamed.CommentLoadRunnable;
import unnamed.CommentAppendRunnable;
import unnamed.CommentPage;
import unnamed.CommentPostTask;
import unnamed.CommentRefreshRunnable;
import unnamed.CommentDialogDismissListener;

/**
 * The comments on a goods item (action type 222) or a shop, 20 to a page, newest first: post,
 * reply, like, delete one's own, "only mine", and open a commenter's page.
 */
public class WeShopCommentListView extends LinearLayout
{
  private final BaseActivity activity;
  private final ActionItem actionItem;
  private final String baseQuery;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final ProgressDialog progressDialog;
  private final ImageView filterButton;
  private final EditText commentInput;
  private final PagedListView listView;
  /**
   * The adapter holds this same instance and there is no setter, so helpers change it in place
   * rather than replace it.
   */
  private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
  private CommentListAdapter commentAdapter;
  private CommentPage commentPage;
  private boolean onlyMine;
  private boolean loading;
  private int currentPage = 1;
  private int pageCount;
  /**
   * The reply target is set and read through the static accessors; nothing in this class reads
   * these fields itself.
   */
  private String replyPrefix;
  private long replyUserId;
  private long replyCommentId;
  private final Scroll scroll = new Scroll();

  /** Loads the next page at the list's end; keeps the scroll state for the adapter. */
  private class Scroll implements AbsListView.OnScrollListener, CommentAdapterListener
  {
    int state;

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
      state = scrollState;
    }

    public void onScroll(AbsListView view, int first, int visible, int total)
    {
      // Requests the next page only when the last row is visible, the list is not marked as its
      // last page, no load is running, and the current page came back full. For example, on page 2
      // with 40 comments it asks for page 3; with 35 it stops, because 35 < 20 * 2 fails the size
      // test.
      if (total > 0 && first + visible >= total && !listView.isLastPage && !loading && commentAdapter != null
          && comments.size() >= 20 * currentPage)
      {
        // The flag is set and the page advanced before the thread starts, so scroll events during
        // the load fail the !loading test, and isRefreshing now reports false.
        loading = true;
        currentPage++;
        new Thread(new CommentLoadRunnable(WeShopCommentListView.this)).start();
      }
    }

    public int getScrollState()
    {
      return state;
    }
  }

  public WeShopCommentListView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.actionItem = item;
    this.baseQuery = item.actionParam;
    setOrientation(VERTICAL);
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(activity.getString(R.string.loading));
    LinearLayout input = new LinearLayout(activity);
    commentInput = new EditText(activity);
    commentInput.setHint(R.string.shop_comment_hint);
    commentInput.setBackgroundResource(R.drawable.commt_inputcont);
    input.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button send = new Button(activity);
    send.setText(R.string.shop_send);
    send.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        new Thread(new CommentPostTask(WeShopCommentListView.this)).start();
      }
    });
    input.addView(send);
    addView(input);
    listView = new PagedListView(activity);
    listView.setOnScrollListener(scroll);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    TextView empty = new TextView(activity);
    empty.setText(R.string.no_comment);
    empty.setPadding(20, 20, 20, 20);
    addView(empty);
    // The empty text is added as a sibling below the list; setEmptyView makes the list show it in
    // place of the rows while the adapter has none.
    listView.setEmptyView(empty);
    // The adapter gets the scroll object as its CommentAdapterListener, so it can read the current
    // scroll state.
    commentAdapter = new CommentListAdapter(this, activity, scroll, comments);
    listView.setAdapter(commentAdapter);
    filterButton = new ImageView(activity);
    filterButton.setImageResource(R.drawable.me_comment_num);
    filterButton.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        // The progress dialog stays up until it is dismissed; showMessage dismisses it on failure.
        progressDialog.show();
        new Thread(new CommentListLoadTask(WeShopCommentListView.this)).start();
      }
    });
    // The filter button goes into the activity's title area, not into this layout.
    activity.updateTitle(activity.getString(R.string.shop_tab_comments), filterButton);
    // Replaces whatever activity-result listener the activity held, so results now go to this
    // view's listener.
    activity.activityResultListener = new CommentListResultListener(this);
    // First page request; currentPage is 1 here, so isRefreshing reports true for it.
    new Thread(new CommentLoadRunnable(this)).start();
  }

  public static BaseActivity getActivity(WeShopCommentListView v) { return v.activity; }
  public static ActionItem getActionItem(WeShopCommentListView v) { return v.actionItem; }
  public static String getBaseQuery(WeShopCommentListView v) { return v.baseQuery; }
  public static Handler getUiHandler(WeShopCommentListView v) { return v.uiHandler; }
  public static ProgressDialog getProgressDialog(WeShopCommentListView v) { return v.progressDialog; }
  public static ImageView getFilterButton(WeShopCommentListView v) { return v.filterButton; }
  public static boolean isOnlyMine(WeShopCommentListView v) { return v.onlyMine; }
  public static void setOnlyMine(WeShopCommentListView v, boolean b) { v.onlyMine = b; }
  public static int getCurrentPage(WeShopCommentListView v) { return v.currentPage; }
  public static void setCurrentPage(WeShopCommentListView v, int p) { v.currentPage = p; }
  public static int getPageCount(WeShopCommentListView v) { return v.pageCount; }
  public static void setPageCount(WeShopCommentListView v, int n) { v.pageCount = n; }
  public static CommentPage getCommentPage(WeShopCommentListView v) { return v.commentPage; }
  public static void setCommentPage(WeShopCommentListView v, CommentPage p) { v.commentPage = p; }
  public static ArrayList<CommentItem> getComments(WeShopCommentListView v) { return v.comments; }
  public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) { return v.commentAdapter; }
  public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter a) { v.commentAdapter = a; }
  public static CommentAdapterListener getAdapterListener(WeShopCommentListView v) { return v.scroll; }
  public static PagedListView getListView(WeShopCommentListView v) { return v.listView; }
  public static void setLoading(WeShopCommentListView v, boolean b) { v.loading = b; }
  /**
   * True while the page is 1, which separates a first load from an appended page.
   */
  public static boolean isRefreshing(WeShopCommentListView v) { return v.currentPage <= 1; }
  public static EditText getCommentInput(WeShopCommentListView v) { return v.commentInput; }
  public static String getReplyPrefix(WeShopCommentListView v) { return v.replyPrefix; }
  public static void setReplyPrefix(WeShopCommentListView v, String p) { v.replyPrefix = p; }
  public static long getReplyUserId(WeShopCommentListView v) { return v.replyUserId; }
  public static void setReplyUserId(WeShopCommentListView v, long id) { v.replyUserId = id; }
  public static long getReplyCommentId(WeShopCommentListView v) { return v.replyCommentId; }
  public static void setReplyCommentId(WeShopCommentListView v, long id) { v.replyCommentId = id; }

  /**
   * Looked up from the activity on every call rather than cached.
   */
  public static InputMethodManager getInputMethodManager(WeShopCommentListView v)
  {
    return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /** A page has loaded (on a worker thread): the list shows it on the UI thread. */
  public static void onCommentsLoaded(WeShopCommentListView v)
  {
    v.uiHandler.post(new CommentAppendRunnable(v));
  }

  /** Loads the comments again from the first page. */
  public static void reloadComments(WeShopCommentListView v)
  {
    // Starts again at page 1 and marks the view as loading, so the scroll listener will not
    // request another page meanwhile.
    v.currentPage = 1;
    v.loading = true;
    new Thread(new CommentLoadRunnable(v)).start();
  }

  /**
   * Also resets to page 1, but runs the refresh runnable and leaves the loading flag as it is.
   */
  public static void refreshComments(WeShopCommentListView v)
  {
    v.currentPage = 1;
    new Thread(new CommentRefreshRunnable(v)).start();
  }

  /** A failure's message, with retry (loads the list again) and close. */
  public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message)
  {
    // Clears loading and the progress dialog before showing the error, so a later scroll can pass
    // the !loading test again.
    v.loading = false;
    v.progressDialog.dismiss();
    // A final copy of the parameter, so the anonymous button listener below can capture it.
    final WeShopCommentListView view = v;
    new AlertDialog.Builder(activity).setMessage(message)
        .setPositiveButton(R.string.RETRY, new android.content.DialogInterface.OnClickListener()
        {
          public void onClick(android.content.DialogInterface d, int which)
          {
            // The retry runs on the UI thread through the handler rather than on a new thread.
            view.uiHandler.post(new CommentListRetryTask(view));
          }
        }).setNegativeButton(R.string.CANCEL, new CommentDialogDismissListener(v)).show();
  }
}
