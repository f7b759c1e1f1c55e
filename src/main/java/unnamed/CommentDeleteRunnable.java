package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

/**
 * Deletes the comment on the server; a failure shows its message, success fades the row out before
 * removal, and an exception is logged and shown as a network error.
 */
final class CommentDeleteRunnable
  implements Runnable
{
  final CommentDeleteClickListener parent;

  CommentDeleteRunnable(CommentDeleteClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try
    {
      ActionInfo actionInfo = ApiClient.deleteComment(this.parent.adapter.activity, this.parent.comment.commentId);
      if (!actionInfo.success)
      {
        WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(new CommentDeleteFailureRunnable(this, actionInfo));
        return;
      }
      WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(new FadeOutRunnable(this));
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(() -> WeShopCommentListView.showMessage(this.parent.adapter.commentListView, this.parent.adapter.activity, this.parent.adapter.activity.getString(cn.zhui.client3679244.R.string.network_error)));
    }
  }
}
