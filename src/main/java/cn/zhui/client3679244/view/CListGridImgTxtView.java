/*
 * Shows a three-column image-and-text grid that is filled page by page from ApiClient.loadList.
 * loadRunnable fetches the current page on a worker thread and posts the outcome to the handler,
 * which either replaces the items (on refresh) or appends to them and then runs
 * GridRefreshListener; on failure it alerts instead. GridScrollListener, GridLoadListener and the
 * menu bar's refresh callback drive loading through the static accessors, such as nextPage,
 * setRefresh, setLastFirstItem, getLoadRunnable and reload. The loading flag is volatile because
 * the worker thread sets it and the main thread reads it.
 */
package cn.zhui.client3679244.view;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.GridLoadListener;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.ImgTxtGridAdapter;
import unnamed.LoadingDialog;

/** An image-and-text grid that loads its next page when scrolled to the end. */
public class CListGridImgTxtView extends FrameLayout
{
  private final BaseActivity activity;
  private final ActionItem item;
  private final GridView grid;
  private final ImgTxtGridAdapter adapter;
  private final LoadingDialog loadingDialog;
  /**
   * Created in the constructor, so it posts to the thread that built the view; loadRunnable hands
   * its results here so that only that thread touches items and the grid.
   */
  private final Handler handler = new Handler();
  private final ArrayList<ContentItem> items = new ArrayList<ContentItem>();
  /**
   * Page to fetch, 1-based; nextPage moves it forward, reload sets it to 1, and a failed append
   * undoes the move.
   */
  private int page = 1;
  private int pageCount = 1;
  /**
   * -1 means no position is recorded; reload and every failed load set it back to -1.
   */
  private int lastFirstItem = -1;
  private volatile boolean loading;
  /**
   * True until the first successful load, so that load and any reload replace the cells instead of
   * appending to them.
   */
  private boolean refresh = true;

  /** Loads the current page; on the main thread adds (or, on refresh, replaces) the cells. */
  private final Runnable loadRunnable = new Runnable()
  {
    public void run()
    {
      // Set on the worker thread before the request, so isLoading reports a load in flight until
      // the posted result clears the flag.
      loading = true;
      ContentListResult r = null;
      try
      {
        r = ApiClient.loadList(activity, item.requestUrl, item.server, page, 0, item.actionParam);
      }
      catch (Exception e)
      {
        ApiClient.logError("AppDebug", "grid load", e);
      }
      // Copied into a final local so the posted runnable can capture it.
      final ContentListResult result = r;
      handler.post(new Runnable()
      {
        public void run()
        {
          loadingDialog.dismiss();
          loading = false;
          // A null result means the request threw and gets the generic string; a result with a
          // failed status shows the server's own message.
          if (result == null || !result.status.success)
          {
            if (!refresh)
              page--; // the scroll listener moved it on: the next scroll to the end asks again
            lastFirstItem = -1;
            ApiClient.showAlert(activity, activity.getString(cn.zhui.client3679244.R.string.hint),
                result == null ? activity.getString(cn.zhui.client3679244.R.string.s_000f) : result.status.message,
                cn.zhui.client3679244.R.drawable.alert);
            return;
          }
          if (refresh)
            items.clear();
          // Cleared after the first success, so later loads append unless setRefresh or reload
          // turns it back on.
          refresh = false;
          pageCount = result.pageCount;
          items.addAll(result.contentItems);
          // Runs only after items holds the new page, so the listener sees the whole list.
          new GridRefreshListener(CListGridImgTxtView.this).onRefresh();
        }
      });
    }
  };

  public CListGridImgTxtView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    this.item = item;
    grid = new GridView(activity);
    grid.setNumColumns(3);
    adapter = new ImgTxtGridAdapter(activity);
    grid.setAdapter(adapter);
    grid.setOnScrollListener(new GridScrollListener(this));
    addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    activity.menuBar.setRefreshCallback(new unnamed.ActionCallback()
    {
      public void onRefresh()
      {
        new GridLoadListener(CListGridImgTxtView.this).onLoad();
      }
    });
    loadingDialog = LoadingDialog.create(activity);
    // The first load starts here, while refresh is still true, so it replaces the cells.
    new GridLoadListener(this).onLoad();
  }

  /** Loads page 1 again. */
  public static void reload(CListGridImgTxtView v)
  {
    // Page, refresh and lastFirstItem are reset before the thread starts, so the posted result
    // clears the old cells; the dialog shown here is dismissed by that posted result.
    v.page = 1;
    v.refresh = true;
    v.lastFirstItem = -1;
    v.loadingDialog.show();
    new Thread(v.loadRunnable).start();
  }

  public static ImgTxtGridAdapter getGridAdapter(CListGridImgTxtView v)
  {
    return v.adapter;
  }

  public static ArrayList<ContentItem> getItems(CListGridImgTxtView v)
  {
    return v.items;
  }

  public static int getLastFirstItem(CListGridImgTxtView v)
  {
    return v.lastFirstItem;
  }

  public static void setLastFirstItem(CListGridImgTxtView v, int first)
  {
    v.lastFirstItem = first;
  }

  public static int getPage(CListGridImgTxtView v)
  {
    return v.page;
  }

  public static int getPageCount(CListGridImgTxtView v)
  {
    return v.pageCount;
  }

  public static boolean isLoading(CListGridImgTxtView v)
  {
    return v.loading;
  }

  public static void setRefresh(CListGridImgTxtView v, boolean refresh)
  {
    v.refresh = refresh;
  }

  /**
   * Only increments the page; the caller starts the load itself.
   */
  public static void nextPage(CListGridImgTxtView v)
  {
    v.page++;
  }

  public static LoadingDialog getLoadingDialog(CListGridImgTxtView v)
  {
    return v.loadingDialog;
  }

  public static Runnable getLoadRunnable(CListGridImgTxtView v)
  {
    return v.loadRunnable;
  }
}
