/*
 * Reads the comment text and the reply prefix from the page view, posts the comment through
 * ApiClient.postComment, and hands the reply to the page's UI handler. A successful status posts a
 * RecentCommentAddRunnable, and any other status posts a ShopCommentPostFailureRunnable; an
 * exception is only logged.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/** Posts a comment on the shop (a reply when the text still starts with the "@nick:" prefix). */
final class ShopCommentPostRunnable implements Runnable
{
  final CommentSendClickListener parent;

  ShopCommentPostRunnable(CommentSendClickListener parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    WeShopDetailPageView view = parent.pageView;
    try
    {
      String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
      String prefix = WeShopDetailPageView.getReplyPrefix(view);
      // For example, with the prefix "@Ann:", the text "@Ann: hi" sends the stored reply ids,
      // while "hi" sends 0 for both ids as a plain comment.
      boolean reply = prefix != null && text.startsWith(prefix);
      ShopDetailPayload payload = ApiClient.postComment(WeShopDetailPageView.getActivity(view),
          WeShopDetailPageView.getShopDetail(view).shop.id, text, reply ? WeShopDetailPageView.getReplyCommentId(view) : 0,
          reply ? WeShopDetailPageView.getReplyToId(view) : 0, 2, "", "");
      WeShopDetailPageView.getUiHandler(view).post(payload.status.success ? new RecentCommentAddRunnable(this, payload)
          : new ShopCommentPostFailureRunnable(this, payload));
    }
    catch (Exception e)
    {
      ApiClient.logError("ShopCommentPostRunnable", "post", e);
    }
  }
}
