/*
 * Shows a paged list of content items or feed items with a loading footer under it, and puts a
 * refresh button in the host's title. Each load runs loadRunnable on a new thread. onLoaded reads
 * the stored result, fixes the page count, marks the last page with a footer row, and posts
 * FullViewUpdateRunnable to the handler. Page, refresh, loading and scroll state are shared with
 * the helper classes through the static accessors. Scrolling is forwarded to
 * FullViewScrollListener.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionDispatcher;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ContentFooterItem;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.FeedFooterItem;
import unnamed.FeedItem;
import unnamed.FullViewLoadListener;
import unnamed.FullViewLoadRunnable;
import unnamed.FullViewRetryListener;
import unnamed.FullViewScrollListener;
import unnamed.FullViewUpdateRunnable;
import unnamed.ScrollCallback;

/**
 * A paged content list or feed: the server's rows page by page (the next page loads when the
 * last row shows, up to the page count), with a refresh button and a retry on failure.
 */
public class CListFullView extends LinearLayout
{
  private final BaseActivity activity;
  private final ActionItem item;
  private final ListView listView;
  private final TextView footer;
  /**
   * Bound to the looper of the thread that builds the view; onLoaded posts each page there.
   */
  private final Handler handler = new Handler();
  private final Runnable loadRunnable = new FullViewLoadRunnable(this);
  private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
  private final ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();
  private ContentListResult result;
  /**
   * page starts at 1 and is the page in play; pageCount stays 1 until a result says otherwise.
   */
  private int page = 1;
  private int pageCount = 1;
  /**
   * Volatile so that a write on one thread is seen on another; reload reads it to drop a second
   * load while one is running.
   */
  private volatile boolean loading;
  /**
   * Set by reload and cleared by completeRefresh.
   */
  private boolean refresh = true;
  private boolean firstLoad = true;
  /**
   * Reset to -1 by reload; other classes read and write it through its accessors.
   */
  private int lastFirstItem = -1;

  public CListFullView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    setOrientation(VERTICAL);
    this.activity = activity;
    this.item = item;
    listView = new ListView(activity);
    footer = new TextView(activity);
    footer.setText(R.string.loading_more_hint);
    footer.setPadding(0, 16, 0, 16);
    footer.setGravity(android.view.Gravity.CENTER);
    footer.setVisibility(GONE);
    // The anonymous listener only forwards onScroll to this shared callback.
    final ScrollCallback scroll = new FullViewScrollListener(this);
    listView.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        scroll.onScroll(first, visible, total);
      }
    });
    // A height of 0 with weight 1 lets the list take all the space the footer leaves.
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    addView(footer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    Button refreshButton = new Button(activity);
    refreshButton.setText(R.string.list_refresh);
    refreshButton.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        new FullViewLoadListener(CListFullView.this).onLoad();
      }
    });
    // The menu bar's refresh does the same as the title's button.
    activity.menuBar.setRefreshCallback(new unnamed.ActionCallback()
    {
      public void onRefresh()
      {
        new FullViewLoadListener(CListFullView.this).onLoad();
      }
    });
    // The refresh button is handed to the host to show with the title.
    activity.updateTitle(item.name, refreshButton);
    // The first page starts loading as soon as the view is built.
    reload(this);
  }

  /** Shows a failed status: its actions, retry unless it forbids it, close. */
  public void showStatus(final ActionInfo status)
  {
    loading = false; // a refused load leaves it set: Retry's reload would return at once
    footer.setVisibility(GONE);
    final int count = status.actions.size();
    // Labels are the actions, then retry unless noRetry is set, then close. Two actions give
    // indices 0–1 for the actions, 2 for retry and 3 for close.
    CharSequence[] labels = new CharSequence[count + (status.noRetry ? 1 : 2)];
    for (int i = 0; i < count; i++)
      labels[i] = status.actions.get(i).name;
    if (!status.noRetry)
      labels[count] = activity.getString(R.string.s_0027);
    labels[labels.length - 1] = activity.getString(R.string.content_close);
    new AlertDialog.Builder(activity).setTitle(status.message).setItems(labels, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        // The close entry does nothing here beyond the dialog's own dismissal.
        if (which < count)
          ActionDispatcher.dispatch(activity, status.actions.get(which), null);
        else if (which == count && !status.noRetry)
          new FullViewRetryListener(CListFullView.this).onLoad();
      }
    }).show();
  }

  /** Loads page 1 again, replacing the rows. */
  public static void reload(CListFullView v)
  {
    // If a load is already running, the call is dropped, not queued.
    if (v.loading)
      return;
    // Back to page 1, with the refresh flag set, the scroll marker reset and the loading footer
    // shown.
    v.page = 1;
    v.refresh = true;
    v.lastFirstItem = -1;
    v.footer.setVisibility(VISIBLE);
    new Thread(v.loadRunnable).start();
  }

  /** A page has arrived (loading thread): take its count, mark the last page, show it. */
  public static void onLoaded(CListFullView v)
  {
    ContentListResult r = v.result;
    // A page count below 1 from the server counts as 1.
    v.pageCount = Math.max(1, r.pageCount);
    // A footer row is added only on the last page of a multi-page list: with 3 pages it is added
    // when page 3 arrives, and a single-page list never gets one.
    if (v.page >= v.pageCount && v.page > 1)
    {
      // Content rows take precedence; a page with both lists empty gets no footer.
      if (r.contentItems.size() > 0)
        r.contentItems.add(new ContentFooterItem());
      else if (r.feedItems.size() > 0)
        r.feedItems.add(new FeedFooterItem());
    }
    // The result's lists are changed here, on the loading thread, before the post, so the update
    // already sees the footer row.
    v.handler.post(new FullViewUpdateRunnable(v));
  }

  /**
   * Clears the refresh flag that reload set.
   */
  public static void completeRefresh(CListFullView v)
  {
    v.refresh = false;
  }

  public static int getPage(CListFullView v)
  {
    return v.page;
  }

  public static void nextPage(CListFullView v)
  {
    v.page++;
  }

  public static int getPageCount(CListFullView v)
  {
    return v.pageCount;
  }

  public static boolean isLoading(CListFullView v)
  {
    return v.loading;
  }

  public static void setLoading(CListFullView v, boolean loading)
  {
    v.loading = loading;
  }

  public static boolean isRefresh(CListFullView v)
  {
    return v.refresh;
  }

  public static void setRefresh(CListFullView v, boolean refresh)
  {
    v.refresh = refresh;
  }

  public static void setFirstLoad(CListFullView v, boolean firstLoad)
  {
    v.firstLoad = firstLoad;
  }

  public static int getLastFirstItem(CListFullView v)
  {
    return v.lastFirstItem;
  }

  public static void setLastFirstItem(CListFullView v, int first)
  {
    v.lastFirstItem = first;
  }

  public static ContentListResult getResult(CListFullView v)
  {
    return v.result;
  }

  public static void setResult(CListFullView v, ContentListResult r)
  {
    v.result = r;
  }

  public static ArrayList<ContentItem> getContentItems(CListFullView v)
  {
    return v.contentItems;
  }

  public static ArrayList<FeedItem> getFeedItems(CListFullView v)
  {
    return v.feedItems;
  }

  public static ActionItem getListParams(CListFullView v)
  {
    return v.item;
  }

  public static String getRequestUrl(CListFullView v)
  {
    return v.item.requestUrl;
  }

  public static String getRequestParam(CListFullView v)
  {
    return v.item.actionParam;
  }

  public static BaseActivity getHostContext(CListFullView v)
  {
    return v.activity;
  }

  public static ListView getListView(CListFullView v)
  {
    return v.listView;
  }

  public static TextView getFooterView(CListFullView v)
  {
    return v.footer;
  }

  public static Handler getHandler(CListFullView v)
  {
    return v.handler;
  }

  public static Runnable getLoadRunnable(CListFullView v)
  {
    return v.loadRunnable;
  }
}
