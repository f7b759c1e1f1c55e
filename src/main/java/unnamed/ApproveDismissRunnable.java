/*
 * Closes the approval progress dialog on the UI thread after the approval request throws, and
 * shows no message.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class ApproveDismissRunnable
  implements Runnable
{
  private ApproveRequestRunnable request;

  ApproveDismissRunnable(ApproveRequestRunnable request)
  {
    this.request = request;
  }

  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.request.parent.adapter.commentListView).dismiss();
  }
}
