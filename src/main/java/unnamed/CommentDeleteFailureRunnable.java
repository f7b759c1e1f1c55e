/*
 * Shows the server's message on the UI thread when a comment deletion reports failure; the row
 * stays in the list.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentDeleteFailureRunnable
  implements Runnable
{
  private CommentDeleteRunnable runnable;
  private ActionInfo result;

  CommentDeleteFailureRunnable(CommentDeleteRunnable runnable, ActionInfo result)
  {
    this.runnable = runnable;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.showMessage(this.runnable.parent.adapter.commentListView, this.runnable.parent.adapter.activity, this.result.message);
  }
}
