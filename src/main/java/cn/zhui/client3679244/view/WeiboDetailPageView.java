/*
 * Shows a detail page inside a scroll view: a WebView with the server's HTML, two tabbed sub-lists
 * with one DetailAdapter each, a back-to-top button and, below the scroll view, an input bar. load
 * must run first, because it creates the loading dialog and both adapters before the load callback
 * starts the HTML load. When the HTML arrives, showHtml posts it to the UI thread, refreshes the
 * title and loads the current list's first page. Each list page loads on its own
 * WeiboDetailLoadTask thread, and its page number is read through getPrimaryKey or
 * getSecondaryKey. Sending a message clears the first list and loads it again from page 1.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.MyScrollViewTo;
import cn.zhui.client3679244.component.MySendMessage;
import unnamed.ActionCallback;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DetailActionDialogListener;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.LoadingItem;
import unnamed.PageResult;
import unnamed.RowListAdapter;
import unnamed.SearchItem;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailReloadCallback;

/**
 * A detail page: the server's HTML, two paged sub-lists under tabs (a tap on the last row loads the
 * next page), a back-to-top button and an input bar that sends a message to the first list.
 */
public class WeiboDetailPageView extends LinearLayout
{
  /** The rows of one sub-list: its items, then a loading row while more pages follow. */
  public static class DetailAdapter extends RowListAdapter
  {
    /**
     * Starts with a single LoadingItem; the list's click handler treats any LoadingItem row as a
     * request for the next page.
     */
    public final ArrayList<Object> items = new ArrayList<Object>();
    private final Context context;

    DetailAdapter(Context context)
    {
      this.context = context;
      items.add(new LoadingItem(context.getString(R.string.loading_more_hint)));
    }

    protected List<?> rows()
    {
      return items;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
      // A fresh TextView is built for every position.
      TextView row = new TextView(context);
      row.setPadding(16, 12, 16, 12);
      Object item = items.get(position);
      if (item instanceof SearchItem)
      {
        SearchItem s = (SearchItem) item;
        row.setText(s.name + "  " + s.time + "\n" + s.text);
      }
      else
      {
        // Any item that is not a SearchItem is cast to LoadingItem, so another type here throws
        // ClassCastException.
        row.setText(((LoadingItem) item).text);
        row.setTypeface(null, Typeface.ITALIC);
      }
      return row;
    }
  }

  private BaseActivity activity;
  private ActionItem action;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LoadingDialog loadingDialog;
  protected Runnable detailLoader = new HtmlLoadRunnable(this);
  private boolean loading;
  private PageResult result;
  private WeiboDetail detail;
  /**
   * 1 or 2; selects the adapter and the listLoaded slot.
   */
  private int loadType = 1;
  private int firstPage = 1;
  /**
   * Page numbers start at 1 and go into the query strings built by getPrimaryKey and
   * getSecondaryKey.
   */
  private int secondPage = 1;
  private DetailAdapter adapterA;
  private DetailAdapter adapterB;
  /**
   * Size 3, so types 1 and 2 index it directly.
   */
  private final boolean[] listLoaded = new boolean[3];
  private final MyScrollViewTo scroll;
  private final LinearLayout content;
  private final WebView webView;
  private final ListView listView;
  protected final LinearLayout listPart;
  protected final MySendMessage inputBar;

  public WeiboDetailPageView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    scroll = new MyScrollViewTo(context);
    // Height 0 with weight 1 lets the scroll view take all height above the input bar.
    addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    content = new LinearLayout(context);
    content.setOrientation(VERTICAL);
    scroll.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    webView = new WebView(context);
    content.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    listPart = new LinearLayout(context);
    listPart.setOrientation(VERTICAL);
    content.addView(listPart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    LinearLayout tabs = new LinearLayout(context);
    listPart.addView(tabs);
    tabs.addView(tab(context, R.string.detail_list_a, 1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    tabs.addView(tab(context, R.string.detail_list_b, 2), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    listView = new ListView(context);
    // Inside the scroll view this height is replaced by setListViewHeightBasedOnChildren.
    listPart.addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // Only the loading row reacts, and it loads the next page of the tab currently shown.
        if (parent.getItemAtPosition(position) instanceof LoadingItem)
          loadList(loadType);
      }
    });
    Button top = new Button(context);
    top.setText(R.string.detail_top);
    top.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        scroll.scrollToTop();
      }
    });
    listPart.addView(top);
    inputBar = new MySendMessage(context);
    addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    inputBar.setSendListener(new MySendMessage.OnSendListener()
    {
      public void onSend()
      {
        sendMessage(MySendMessage.getInputView(inputBar).getText().toString());
      }
    });
  }

  private Button tab(Context context, int text, final int type)
  {
    Button b = new Button(context);
    b.setText(text);
    b.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        showList(type);
      }
    });
    return b;
  }

  /** Opens the page for the host's action: loads its HTML, then its first sub-list. */
  public void load(BaseActivity activity)
  {
    this.activity = activity;
    this.action = activity.actionItem;
    // loadList, setResult and showStatus all use this dialog, so they depend on load having run.
    loadingDialog = LoadingDialog.create(activity);
    adapterA = new DetailAdapter(activity);
    adapterB = new DetailAdapter(activity);
    // adapterA is shown first, matching the initial loadType of 1.
    listView.setAdapter(adapterA);
    loadCallback().onLoad();
  }

  protected LoadCallback loadCallback()
  {
    return new WeiboDetailReloadCallback(this);
  }

  protected ActionCallback titleCallback()
  {
    return new WeiboDetailCallback(this);
  }

  /** Shows sub-list type (1 or 2), loading its first page the first time. */
  void showList(int type)
  {
    loadType = type;
    listView.setAdapter(type == 1 ? adapterA : adapterB);
    // The height is recomputed on every switch, because the two lists hold different rows.
    setListViewHeightBasedOnChildren(listView);
    // Only the first visit loads a page; later pages come from the loading row.
    if (!listLoaded[type])
      loadList(type);
  }

  private void loadList(int type)
  {
    loadType = type;
    // Marked before the thread starts, so showing the tab again does not start a second first
    // load.
    listLoaded[type] = true;
    loadingDialog.show();
    new Thread(new WeiboDetailLoadTask(this)).start();
  }

  private void sendMessage(final String text)
  {
    // Blank or whitespace-only input is ignored without a request.
    if (text.trim().length() == 0)
      return;
    new Thread(new Runnable()
    {
      public void run()
      {
        ActionInfo status;
        try
        {
          status = ApiClient.sendDetailMessage(activity, getDetailId(WeiboDetailPageView.this), text);
        }
        catch (Exception e)
        {
          // Any exception becomes a status carrying a fixed error string, so the UI step below
          // still runs.
          status = new ActionInfo();
          status.message = activity.getString(R.string.s_000f);
        }
        final ActionInfo answer = status;
        handler.post(new Runnable()
        {
          public void run()
          {
            if (!answer.success)
            {
              // On failure the input keeps its text, and the server's message is shown.
              Toast.makeText(activity, answer.message, Toast.LENGTH_LONG).show();
              return;
            }
            MySendMessage.getInputView(inputBar).setText("");
            // the first list starts again from its first page, which now holds the message
            adapterA.items.clear();
            adapterA.items.add(new LoadingItem(activity.getString(R.string.loading_more_hint)));
            // The next request of the first list asks for page 1 again.
            firstPage = 1;
            showList(1);
            loadList(1);
          }
        });
      }
    }).start();
  }

  public static BaseActivity getActivity(WeiboDetailPageView v)
  {
    return v.activity;
  }

  public static ActionItem getAction(WeiboDetailPageView v)
  {
    return v.action;
  }

  public static String getDetailId(WeiboDetailPageView v)
  {
    return v.action.sourceId;
  }

  /** The query of the first sub-list's next page. */
  public static String getPrimaryKey(WeiboDetailPageView v)
  {
    // For example, firstPage 3 gives "&List=1&Page=3".
    return "&List=1&Page=" + v.firstPage;
  }

  public static String getSecondaryKey(WeiboDetailPageView v)
  {
    return "&List=2&Page=" + v.secondPage;
  }

  public static int getLoadType(WeiboDetailPageView v)
  {
    return v.loadType;
  }

  public static WeiboDetail getDetailData(WeiboDetailPageView v)
  {
    return v.detail;
  }

  public static void setDetail(WeiboDetailPageView v, WeiboDetail detail)
  {
    v.detail = detail;
  }

  public static DetailAdapter getDetailAdapterA(WeiboDetailPageView v)
  {
    return v.adapterA;
  }

  public static DetailAdapter getDetailAdapterB(WeiboDetailPageView v)
  {
    return v.adapterB;
  }

  public static void setFirstPage(WeiboDetailPageView v, int page)
  {
    v.firstPage = page;
  }

  public static void setSecondPage(WeiboDetailPageView v, int page)
  {
    v.secondPage = page;
  }

  public static ListView getListView(WeiboDetailPageView v)
  {
    return v.listView;
  }

  public static PageResult getResult(WeiboDetailPageView v)
  {
    return v.result;
  }

  public static void setResult(WeiboDetailPageView v, PageResult result)
  {
    v.result = result;
  }

  /** Loads the page's HTML for activity. */
  public static void setResult(WeiboDetailPageView v, BaseActivity activity)
  {
    // This overload starts the HTML load; it shows the dialog created in load.
    v.activity = activity;
    v.loadingDialog.show();
    new Thread(v.detailLoader).start();
  }

  /** Shows html (called from the loader's thread), names the page, then loads its first sub-list. */
  public static void showHtml(final WeiboDetailPageView v, BaseActivity activity, final String html)
  {
    v.handler.post(new Runnable()
    {
      public void run()
      {
        // A null base URL and UTF-8 encoding are used for the HTML string.
        v.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        v.titleCallback().onRefresh();
        // The first page loads only when the list part is visible and the current list has not
        // loaded yet, so a reloaded HTML page does not reload the list.
        if (v.listPart.getVisibility() == VISIBLE && !v.listLoaded[v.loadType])
          v.loadList(v.loadType);
      }
    });
  }

  public static Runnable getDetailLoader(WeiboDetailPageView v)
  {
    return v.detailLoader;
  }

  public static Handler getHandler(WeiboDetailPageView v)
  {
    return v.handler;
  }

  public static LoadingDialog getLoadingDialog(WeiboDetailPageView v)
  {
    return v.loadingDialog;
  }

  public static LoadingDialog getProgressDialog(WeiboDetailPageView v)
  {
    return v.loadingDialog;
  }

  public static boolean isLoading(WeiboDetailPageView v)
  {
    return v.loading;
  }

  public static void setLoading(WeiboDetailPageView v, boolean loading)
  {
    v.loading = loading;
  }

  /** Gives a list inside the scroll view the height of all its rows. */
  public void setListViewHeightBasedOnChildren(ListView list)
  {
    ListAdapter adapter = list.getAdapter();
    if (adapter == null)
      return;
    // Before layout the list's width is 0, so the screen width serves as the AT_MOST bound for
    // each row.
    int width = MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), getResources().getDisplayMetrics().widthPixels),
        MeasureSpec.AT_MOST);
    int height = 0;
    for (int i = 0; i < adapter.getCount(); i++)
    {
      View row = adapter.getView(i, null, list);
      // An UNSPECIFIED height lets each row report its natural height.
      row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      height += row.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = list.getLayoutParams();
    // Adds one divider between each pair of rows: 3 rows of 50 px with 2 px dividers give 150 + 2
    // * 2 = 154.
    params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    list.setLayoutParams(params);
  }

  /** A refused load: the status's message and actions, retry unless the status forbids it, close. */
  public void showStatus(BaseActivity activity, ActionInfo status)
  {
    // Clears the loading flag and the dialog before the choices are shown.
    loading = false;
    loadingDialog.dismiss();
    int count = status.actions.size();
    // One slot per action, plus retry unless forbidden, plus cancel. With 2 actions and retry
    // allowed the choices are action 1, action 2, retry and cancel; with noRetry there are 3.
    CharSequence[] choices = new CharSequence[count + (status.noRetry ? 1 : 2)];
    for (int i = 0; i < count; i++)
      choices[i] = status.actions.get(i).name;
    if (!status.noRetry)
      choices[count] = activity.getString(R.string.RETRY);
    // Cancel always takes the last slot, in both layouts.
    choices[choices.length - 1] = activity.getString(R.string.CANCEL);
    new AlertDialog.Builder(activity).setTitle(status.message)
        .setItems(choices, new DetailActionDialogListener(this, status, activity, choices)).show();
  }
}
