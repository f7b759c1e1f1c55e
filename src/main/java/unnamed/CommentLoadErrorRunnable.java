/*
 * Shows, on the UI thread, the message of an exception thrown while loading comments, using the
 * list view's message helper.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentLoadErrorRunnable
  implements Runnable
{
  private CommentLoadRunnable parent;
  private Exception exception;

  CommentLoadErrorRunnable(CommentLoadRunnable parent, Exception exception)
  {
    this.parent = parent;
    this.exception = exception;
  }

  public final void run()
  {
    WeShopCommentListView.showMessage(this.parent.commentListView, WeShopCommentListView.getActivity(this.parent.commentListView), this.exception.getMessage());
  }
}
