/*
 * Shows the status message of the page stored on the list view after a comment load returns an
 * unsuccessful status.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentLoadDoneRunnable
  implements Runnable
{
  private CommentLoadRunnable loader;

  CommentLoadDoneRunnable(CommentLoadRunnable loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    WeShopCommentListView.showMessage(this.loader.commentListView, WeShopCommentListView.getActivity(this.loader.commentListView), WeShopCommentListView.getCommentPage(this.loader.commentListView).status.message);
  }
}
