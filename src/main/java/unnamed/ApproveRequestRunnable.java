/*
 * Sends one approval request for a comment and passes the outcome to the UI handler. A success or
 * failure runnable receives the parsed status, and a dismiss-only runnable is posted if anything
 * throws.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopCommentListView;

final class ApproveRequestRunnable
  implements Runnable
{
  final CommentApproveClickListener parent;

  ApproveRequestRunnable(CommentApproveClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = this.parent.adapter.activity;
      long commentId = this.parent.comment.commentId;
      // The URL carries the comment id and the shared parameters; for id 42 the query is
      // "?commentId=42" followed by whatever getCommonParams appends.
      String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlBuilder.extension + "?commentId=" + commentId + UrlBuilder.getCommonParams(activity);
      ActionInfo actionInfo = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
      if (actionInfo.success)
        WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(new ApproveSuccessRunnable(this, actionInfo));
      else
        WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(new ApproveFailRunnable(this, actionInfo));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // Building the URL, the request and parsing all share this path, so any of them failing only
      // closes the dialog.
      WeShopCommentListView.getUiHandler(this.parent.adapter.commentListView).post(new ApproveDismissRunnable(this));
    }
  }
}
