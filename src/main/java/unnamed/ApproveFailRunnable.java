/*
 * Reports a refused approval on the UI thread by closing the progress dialog and showing the
 * server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class ApproveFailRunnable
  implements Runnable
{
  private ApproveRequestRunnable request;
  /**
   * Holds the server status whose message is shown in the toast.
   */
  private ActionInfo result;

  ApproveFailRunnable(ApproveRequestRunnable request, ActionInfo result)
  {
    this.request = request;
    this.result = result;
  }

  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.request.parent.adapter.commentListView).dismiss();
    Toast.makeText(this.request.parent.adapter.commentListView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
  }
}
