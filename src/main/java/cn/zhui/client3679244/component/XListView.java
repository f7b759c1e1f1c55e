package cn.zhui.client3679244.component;

import android.content.Context;
import android.widget.ListView;

import unnamed.LoadCallback;
import unnamed.LoadMoreFooter;
import unnamed.XListClickListener;

/** A list with a "load more" footer: a tap on it loads the next page until all are in. */
public class XListView extends ListView
{
  public boolean allLoaded;
  private final LoadMoreFooter footer;
  private LoadCallback loadMoreListener;
  private boolean loadingMore;

  public XListView(Context context)
  {
    super(context);
    footer = new LoadMoreFooter(this, context);
    footer.setOnClickListener(new XListClickListener(this));
    footer.setState(3);
    addFooterView(footer);
  }

  public void setLoadMoreListener(LoadCallback listener)
  {
    loadMoreListener = listener;
  }

  /** Loads the next page, unless all are in or one is on its way. */
  public void startLoadMore()
  {
    if (allLoaded || loadingMore || loadMoreListener == null)
      return;
    loadingMore = true;
    footer.setState(2);
    loadMoreListener.onLoad();
  }

  /** A load has ended: the footer offers more, or goes once all pages are in. */
  public void stopLoadMore()
  {
    loadingMore = false;
    footer.setState(allLoaded ? 0 : 3);
  }
}
