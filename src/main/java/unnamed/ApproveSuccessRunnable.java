/*
 * Applies a successful approval on the UI thread: it closes the dialog, raises the comment's local
 * count by one, rewrites the row label and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class ApproveSuccessRunnable
  implements Runnable
{
  private ApproveRequestRunnable request;
  private ActionInfo result;

  ApproveSuccessRunnable(ApproveRequestRunnable request, ActionInfo result)
  {
    this.request = request;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.request.parent.adapter.commentListView).dismiss();
    this.request.parent.comment.approveCount++;
    // The label is built the same way as in the adapter, so rebinding the row shows the same text.
    this.request.parent.viewHolder.likeCountText.setText(this.request.parent.adapter.activity.getResources().getString(2131165653) + " " + this.request.parent.comment.approveCount);
    Toast.makeText(this.request.parent.adapter.commentListView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
