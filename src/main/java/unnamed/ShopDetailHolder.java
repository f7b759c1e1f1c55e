package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

/** Posts a comment on the shop (a reply when the text still starts with the "@nick:" prefix). */
final class ShopDetailHolder implements Runnable
{
  final CommentSendClickListener parent;

  ShopDetailHolder(CommentSendClickListener parent)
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
      boolean reply = prefix != null && text.startsWith(prefix);
      ShopDetailPayload payload = ApiClient.postComment(WeShopDetailPageView.getActivity(view),
          WeShopDetailPageView.getShopDetail(view).shop.id, text, reply ? WeShopDetailPageView.getReplyCommentId(view) : 0,
          reply ? WeShopDetailPageView.getReplyToId(view) : 0, 2, "", "");
      WeShopDetailPageView.getUiHandler(view).post(payload.status.success ? new SearchHistoryAddRunnable(this, payload)
          : new ShopDetailRefreshRunnable(this, payload));
    }
    catch (Exception e)
    {
      ApiClient.logError("ShopDetailHolder", "post", e);
    }
  }
}
