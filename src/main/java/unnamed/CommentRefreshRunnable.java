/*
 * Reloads the first page of 20 item comments and, on success, replaces the shown list through
 * onCommentsLoaded. It always uses the item endpoint and leaves the page numbers unchanged.
 * Refused loads and exceptions produce no message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

public final class CommentRefreshRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentRefreshRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  public final void run()
  {
    try
    {
      CommentPage commentPage = ApiClient.getItemComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
      if (commentPage.status.success)
      {
        // Old comments are dropped (on the UI thread) before the new page is stored and reported.
        WeShopCommentListView.getUiHandler(this.commentListView).post(() -> WeShopCommentListView.getComments(this.commentListView).clear());
        // The new page is stored so that onCommentsLoaded can read it.
        WeShopCommentListView.setCommentPage(this.commentListView, commentPage);
        WeShopCommentListView.onCommentsLoaded(this.commentListView);
      }
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
