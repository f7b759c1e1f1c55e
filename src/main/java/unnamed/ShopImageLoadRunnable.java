/*
 * Requests data for the shop image URL through ApiClient.fetchUserInfo. On a successful status it
 * posts the result to the UI handler; an unsuccessful status or an exception posts nothing.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopImageLoadRunnable
  implements Runnable
{
  final WeShopDetailPageView pageView;

  public ShopImageLoadRunnable(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void run()
  {
    try
    {
      ImageLoadResult result = ApiClient.fetchUserInfo(this.pageView.getContext(), WeShopDetailPageView.getShopDetail(this.pageView).shop.image.url);
      if (result.status.success)
        WeShopDetailPageView.getUiHandler(this.pageView).post(new ImageLoadedRunnable(this, result));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
