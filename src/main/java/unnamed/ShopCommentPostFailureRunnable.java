/*
 * Shows, on the UI thread, the status message returned when posting a shop comment fails, using
 * the page view's message helper.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class ShopCommentPostFailureRunnable
  implements Runnable
{
  private ShopCommentPostRunnable holder;
  private ShopDetailPayload item;

  ShopCommentPostFailureRunnable(ShopCommentPostRunnable holder, ShopDetailPayload item)
  {
    this.holder = holder;
    this.item = item;
  }

  public final void run()
  {
    WeShopDetailPageView.showMessage(this.holder.parent.pageView, WeShopDetailPageView.getActivity(this.holder.parent.pageView), this.item.status.message);
  }
}
