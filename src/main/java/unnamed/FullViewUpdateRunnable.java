/*
 * Merges a freshly loaded page into a CListFullView. A refresh first clears the stored content and
 * feed lists. New result items are appended to whichever of the two lists the result fills, with
 * content taking priority. The list then gets a new adapter on page 1, or its current adapter is
 * updated on later pages. It ends by completing the refresh and clearing the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CListFullView;

import java.util.Iterator;

public final class FullViewUpdateRunnable
  implements Runnable
{
  private CListFullView view;

  public FullViewUpdateRunnable(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // The footer shown by the scroll listener is hidden whatever the result holds.
    CListFullView.getFooterView(this.view).setVisibility(View.GONE);
    // A refresh starts both stored lists over, while an append keeps them.
    if (CListFullView.isRefresh(this.view))
    {
      CListFullView.getContentItems(this.view).clear();
      CListFullView.getFeedItems(this.view).clear();
    }
    else
    {
    // When not refreshing, and the last stored item is a footer marker in a single-page list, the
    // current adapter is pointed at the stored list and notified.
    if (CListFullView.getContentItems(this.view).size() > 0)
    {
      if ((CListFullView.getContentItems(this.view).get(CListFullView.getContentItems(this.view).size() - 1) instanceof ContentFooterItem))
      {
        if (CListFullView.getPageCount(this.view) == 1)
        {
          // The cast expects the list view to currently hold a ContentListAdapter.
          ContentListAdapter localContentAdapter = (ContentListAdapter)CListFullView.getListView(this.view).getAdapter();
          localContentAdapter.items = CListFullView.getContentItems(this.view);
          localContentAdapter.notifyDataSetChanged();
        }
      }
    }
    if (CListFullView.getFeedItems(this.view).size() > 0)
      if ((CListFullView.getFeedItems(this.view).get(CListFullView.getFeedItems(this.view).size() - 1) instanceof FeedFooterItem))
      {
        if (CListFullView.getPageCount(this.view) == 1)
        {
          FeedListAdapter localFeedAdapter = (FeedListAdapter)CListFullView.getListView(this.view).getAdapter();
          localFeedAdapter.items = CListFullView.getFeedItems(this.view);
          localFeedAdapter.notifyDataSetChanged();
        }
      }
    }
    // Content items are checked first, so a result holding both kinds appends only its content
    // items.
    if (CListFullView.getResult(this.view).contentItems.size() > 0)
    {
      Iterator localIterator = CListFullView.getResult(this.view).contentItems.iterator();
      while (localIterator.hasNext())
      {
        ContentItem localContentItem = (ContentItem)localIterator.next();
        CListFullView.getContentItems(this.view).add(localContentItem);
      }
      // Past page 1, the existing adapter is reused and notified, and any exception from the cast
      // is swallowed. Page 1 instead gets a new ContentListAdapter over the stored list.
      if (CListFullView.getPage(this.view) > 1)
       try
        {
          ContentListAdapter localContentAdapter = (ContentListAdapter)CListFullView.getListView(this.view).getAdapter();
          localContentAdapter.items = CListFullView.getContentItems(this.view);
          localContentAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
  	  CListFullView.getListView(this.view).setAdapter(new ContentListAdapter(this.view, CListFullView.getHostContext(this.view), CListFullView.getListParams(this.view), CListFullView.getContentItems(this.view)));
    }
    else if (CListFullView.getResult(this.view).feedItems.size() > 0)
    {
      Iterator localIterator = CListFullView.getResult(this.view).feedItems.iterator();
      while (localIterator.hasNext())
      {
        FeedItem localFeedItem = (FeedItem)localIterator.next();
        CListFullView.getFeedItems(this.view).add(localFeedItem);
      }
      // Same split as for content items: later pages update the current adapter, and page 1 builds
      // a new one.
      if (CListFullView.getPage(this.view) > 1)
       try
        {
          FeedListAdapter localFeedAdapter = (FeedListAdapter)CListFullView.getListView(this.view).getAdapter();
          localFeedAdapter.items = CListFullView.getFeedItems(this.view);
          localFeedAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
      {
        // A first page gets a new FeedListAdapter over the stored feed list.
        CListFullView.getListView(this.view).setAdapter(new FeedListAdapter(this.view, CListFullView.getHostContext(this.view), CListFullView.getListParams(this.view), CListFullView.getFeedItems(this.view)));
      }
    }
    // Reached even when the result held no items, so an empty page still resets the refresh state
    // and the loading flag.
    CListFullView.completeRefresh(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
