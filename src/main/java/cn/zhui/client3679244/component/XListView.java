package cn.zhui.client3679244.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.LoadCallback;
import unnamed.LoadMoreFooter;
import unnamed.XListClickListener;

/**
 * A paged list: scrolling to its end or a tap on its "load more" footer asks for the next page,
 * until isLastPage is set. Its footer offers more only once a load-more listener is set.
 */
public class XListView extends ListView
{
  public boolean isLastPage;
  private final LoadMoreFooter footer;
  private LoadCallback loadMoreListener;
  private int lastCount = -1;

  public XListView(Context context)
  {
    super(context);
    footer = new LoadMoreFooter(this, context);
    footer.setOnClickListener(new XListClickListener(this));
    footer.setState(0);
    addFooterView(footer);
    setOnScrollListener(new OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        // Once per list length, so a page that is on its way is not asked for again.
        if (total > 1 && first + visible >= total && total != lastCount)
        {
          lastCount = total;
          startLoadMore();
        }
      }
    });
  }

  public void setLoadMoreListener(LoadCallback listener)
  {
    loadMoreListener = listener;
    footer.setState(3);
  }

  /** Loads the next page, unless all are in. */
  public void startLoadMore()
  {
    if (isLastPage || loadMoreListener == null)
      return;
    footer.setState(2);
    loadMoreListener.onLoad();
  }

  /** A load has ended: the footer offers more, or goes once all pages are in or the list is not paged. */
  public void stopLoadMore()
  {
    footer.setState(isLastPage || loadMoreListener == null ? 0 : 3);
  }
}
