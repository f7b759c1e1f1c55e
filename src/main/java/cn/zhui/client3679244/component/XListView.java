package cn.zhui.client3679244.component;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

/** A list that asks for its next page when scrolled to its end, until isLastPage is set. */
public class XListView extends ListView
{
  public boolean isLastPage;
  private Runnable loadMore;
  private int lastCount = -1;

  public XListView(Context context)
  {
    super(context);
    setOnScrollListener(new OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        if (total > 0 && first + visible >= total && total != lastCount)
          startLoadMore();
      }
    });
  }

  /** What runs when the next page is wanted. */
  public void setLoadMoreListener(Runnable loadMore)
  {
    this.loadMore = loadMore;
  }

  /** Asks for the next page once per list length, unless this is the last page. */
  public void startLoadMore()
  {
    if (isLastPage || loadMore == null)
      return;
    lastCount = getCount();
    loadMore.run();
  }
}
