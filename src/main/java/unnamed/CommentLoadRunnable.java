/*
 * Loads 20 comments for the list view's current page and records the paging. It sets the loading
 * flag and picks item or shop comments by action type. On success it stores the page and updates
 * the page numbers and last-page marker, then calls onCommentsLoaded. Errors and refused loads are
 * reported through the UI handler.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

public final class CommentLoadRunnable
  implements Runnable
{
  final WeShopCommentListView commentListView;

  public CommentLoadRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  public final void run()
  {
    WeShopCommentListView.setLoading(this.commentListView, true);
    try
    {
      // Type 222 loads item comments and any other type loads shop comments; both use actionParam
      // as the key.
      if (WeShopCommentListView.getActionItem(this.commentListView).actionType == 222)
      {
        WeShopCommentListView.setCommentPage(this.commentListView, ApiClient.getItemComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, WeShopCommentListView.getCurrentPage(this.commentListView), 20));
      }
      else
      {
        WeShopCommentListView.setCommentPage(this.commentListView, ApiClient.getShopComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, WeShopCommentListView.getCurrentPage(this.commentListView), 20));
      }
      if (!WeShopCommentListView.getCommentPage(this.commentListView).status.success)
      {
        WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadDoneRunnable(this));
      }
      else
      {
        // The server's paging replaces the requested page number and the page total.
        WeShopCommentListView.setCurrentPage(this.commentListView, WeShopCommentListView.getCommentPage(this.commentListView).paging.page);
        WeShopCommentListView.setPageCount(this.commentListView, WeShopCommentListView.getCommentPage(this.commentListView).paging.pageCount);
        // Page 3 of 3 sets the last-page marker; page 2 of 3 clears it.
        if (WeShopCommentListView.getCurrentPage(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
          WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
        else
          WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
        WeShopCommentListView.onCommentsLoaded(this.commentListView);
      }
    }
    catch (Exception exception)
    {
      // The flag is reset here before the error message is posted.
      WeShopCommentListView.setLoading(this.commentListView, false);
      WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadErrorRunnable(this, exception));
    }
  }
}
