package cn.zhui.client3679244.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.CommentAdapterListener;
import unnamed.LoadMoreFooter;
import unnamed.XListClickListener;

/**
 * A list that asks for its next page when scrolled to its end, until isLastPage is set; with a
 * footer, a tap on the footer asks too, and the footer shows whether more pages follow.
 */
public class XListView extends ListView implements CommentAdapterListener
{
  public boolean isLastPage;
  private Runnable loadMore;
  private int lastCount = -1;
  private int scrollState;
  private LoadMoreFooter footer;

  public XListView(Context context)
  {
    super(context);
    setOnScrollListener(new OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
        scrollState = state;
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        if (total > 0 && first + visible >= total && total != lastCount)
          startLoadMore();
      }
    });
  }

  /** A list with the "load more" footer. */
  public XListView(Context context, boolean withFooter)
  {
    this(context);
    footer = new LoadMoreFooter(this, context);
    footer.setOnClickListener(new XListClickListener(this));
    footer.setState(3);
    addFooterView(footer);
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
    if (footer != null)
      footer.setState(2);
    loadMore.run();
  }

  /** A load has ended: the footer offers more, or goes once the last page is in. */
  public void stopLoadMore()
  {
    if (footer != null)
      footer.setState(isLastPage ? 0 : 3);
  }

  @Override
  public void setAdapter(ListAdapter adapter)
  {
    super.setAdapter(adapter);
    if (adapter != null)
      adapter.registerDataSetObserver(new DataSetObserver()
      {
        public void onChanged()
        {
          stopLoadMore();
        }
      });
    stopLoadMore();
  }

  public int getScrollState()
  {
    return scrollState;
  }
}
