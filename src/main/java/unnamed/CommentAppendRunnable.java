/*
 * Merges the latest loaded page into the view's shared comment list, redraws the list and clears
 * the loading flag. Page one binds a new adapter, and later pages notify the one already bound.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentAppendRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentAppendRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  public final void run()
  {
    // A refresh replaces the list, so the old comments are dropped before the new page is
    // appended.
    if (WeShopCommentListView.isRefreshing(this.commentListView))
      WeShopCommentListView.getComments(this.commentListView).clear();
    if (WeShopCommentListView.getCommentPage(this.commentListView).comments.size() > 0)
    {
      Iterator iterator = WeShopCommentListView.getCommentPage(this.commentListView).comments.iterator();
      while (iterator.hasNext())
      {
        CommentItem commentItem = (CommentItem)iterator.next();
        WeShopCommentListView.getComments(this.commentListView).add(commentItem);
      }
      // Later pages reuse the adapter already bound to this same list; page 2 with 20 comments
      // grows the list from 20 to 40, and one notify redraws it.
      if (WeShopCommentListView.getCurrentPage(this.commentListView) > 1)
      {
        WeShopCommentListView.getCommentAdapter(this.commentListView).notifyDataSetChanged();
      }
      else
      {
        // Page one creates a new adapter over the shared comments list and sets it on the list
        // view.
        WeShopCommentListView.setCommentAdapter(this.commentListView, new CommentListAdapter(this.commentListView, WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAdapterListener(this.commentListView), WeShopCommentListView.getComments(this.commentListView)));
        WeShopCommentListView.getListView(this.commentListView).setAdapter(WeShopCommentListView.getCommentAdapter(this.commentListView));
      }
    }
    // An empty page may follow the clearing above: the adapter is told the list has changed.
    else
      WeShopCommentListView.getCommentAdapter(this.commentListView).notifyDataSetChanged();
    // Every branch reaches this step, so the loading flag is cleared whether or not the page held
    // comments.
    WeShopCommentListView.setLoading(this.commentListView, false);
  }
}
