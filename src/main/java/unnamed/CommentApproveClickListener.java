package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentApproveClickListener
  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem comment;
  final CommentViewHolder viewHolder;

  CommentApproveClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder viewHolder)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.viewHolder = viewHolder;
  }

  /**
   * Shows the progress dialog, then starts the approval request on a new thread when the network
   * is available; the result runnables dismiss the dialog. Without a network it closes at once.
   */
  public final void onClick(View view)
  {
    WeShopCommentListView.getProgressDialog(this.adapter.commentListView).show();
    if (NetworkUtils.isNetworkAvailable(this.adapter.activity))
      new Thread(new ApproveRequestRunnable(this)).start();
    else
      WeShopCommentListView.getProgressDialog(this.adapter.commentListView).dismiss();
  }
}
