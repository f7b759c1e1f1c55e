/*
 * Shows a paged list in an XListView and keeps its page state consistent while pages load off the
 * main thread. load records the requested page, clears listResult and runs ListLoadTask on a new
 * thread. When that task returns, a runnable posted to the handler restores the previous page
 * unless a successful result arrived, clears the loading flag and calls stopLoadMore. The loading
 * flag stops the load-more callback from starting a second load while one is running. The public
 * static accessors expose the view's fields, adapter and handler to code outside the class, such
 * as the tasks built here with this view.
 */
package cn.zhui.client3679244.view;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentAdapterListener;
import unnamed.ContentAction;
import unnamed.ItemListResult;
import unnamed.ListAdapter;
import unnamed.ListItem;
import unnamed.ListLoadTask;
import unnamed.ListReloadTask;
import unnamed.ListUpdateTask;
import unnamed.LoadCallback;

/** A native product list, 20 a page; its end or footer loads the next page; a row opens its product. */
public class MListView extends FrameLayout implements CommentAdapterListener
{
  private final BaseActivity activity;
  private final ContentAction listAction = new ContentAction();
  private final Handler handler = new Handler();
  private final XListView listView;
  private ListAdapter adapter;
  private ArrayList<ListItem> items = new ArrayList<ListItem>();
  /**
   * Reset to null at the start of each load, so the check after the load can tell a missing result
   * from one left over by an earlier page.
   */
  private volatile ItemListResult listResult;
  /**
   * Volatile because load writes it on the calling thread while the loading thread can read or set
   * it through the static accessors.
   */
  private volatile int currentPage = 1;
  private int pageCount = 1;
  private boolean loading;

  public MListView(BaseActivity activity, ActionItem item)
  {
    super(activity);
    this.activity = activity;
    listAction.id = item.sourceId;
    listAction.param = item.actionParam;
    listView = new XListView(activity);
    listView.setLoadMoreListener(new LoadCallback()
    {
      public void onLoad()
      {
        // Ignores the request while a load runs; otherwise it asks for the page after the current
        // one, e.g. page 2 shown gives load(3).
        if (!loading)
          load(currentPage + 1);
      }
    });
    addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    Button refresh = new Button(activity);
    refresh.setText(R.string.list_refresh);
    refresh.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v)
      {
        // The task's run() is called directly, so it runs on the click's thread, not on a worker.
        new ListReloadTask(MListView.this).run();
      }
    });
    activity.menuBar.setRefreshCallback(new unnamed.ActionCallback()
    {
      public void onRefresh()
      {
        // The menu bar's refresh runs a different task from the on-screen refresh button, again on
        // the calling thread.
        new unnamed.ListRefreshTask(MListView.this).run();
      }
    });
    activity.updateTitle(item.name, refresh);
    load(1);
  }

  /** Loads page on a worker; a failed load leaves the page where it was. */
  private void load(final int page)
  {
    // Kept for rollback: on page 2, a failed load(3) sets currentPage back to 2, so the next
    // load-more asks for page 3 again.
    final int before = currentPage;
    loading = true;
    // Set before the thread starts, so anything reading getCurrentPage during the load sees the
    // requested page.
    currentPage = page;
    listResult = null;
    new Thread(new Runnable()
    {
      public void run()
      {
        new ListLoadTask(MListView.this).run();
        // Posted to the handler, so the rollback, the flag reset and stopLoadMore run on the
        // handler's thread after every load, successful or not.
        handler.post(new Runnable()
        {
          public void run()
          {
            // A null result and a result whose status is not success both count as a failed load.
            if (listResult == null || !listResult.status.success)
              currentPage = before;
            loading = false;
            listView.stopLoadMore();
          }
        });
      }
    }).start();
  }

  public static void reloadList(MListView v)
  {
    v.load(1);
  }

  /** Shows the loaded page (from the loading thread). */
  public static void showItems(MListView v)
  {
    // Posts the update rather than running it, so the list changes on the handler's thread even
    // when called from the loading thread.
    v.handler.post(new ListUpdateTask(v));
  }

  public static BaseActivity getActivity(MListView v)
  {
    return v.activity;
  }

  public static ListAdapter getAdapter(MListView v)
  {
    return v.adapter;
  }

  public static void setAdapter(MListView v, ListAdapter adapter)
  {
    v.adapter = adapter;
  }

  public static CommentAdapterListener getCommentListener(MListView v)
  {
    return v;
  }

  public static int getCurrentPage(MListView v)
  {
    return v.currentPage;
  }

  public static void setCurrentPage(MListView v, int page)
  {
    v.currentPage = page;
  }

  public static int getPageCount(MListView v)
  {
    return v.pageCount;
  }

  public static void setPageCount(MListView v, int count)
  {
    v.pageCount = count;
  }

  public static Handler getHandler(MListView v)
  {
    return v.handler;
  }

  public static ArrayList<ListItem> getItems(MListView v)
  {
    return v.items;
  }

  public static void setItems(MListView v, ArrayList<ListItem> items)
  {
    v.items = items;
  }

  public static ContentAction getListAction(MListView v)
  {
    return v.listAction;
  }

  public static ItemListResult getListResult(MListView v)
  {
    return v.listResult;
  }

  public static void setListResult(MListView v, ItemListResult r)
  {
    v.listResult = r;
  }

  public static XListView getListView(MListView v)
  {
    return v.listView;
  }
}
