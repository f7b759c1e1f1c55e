/*
 * Runs the shop's contact action only when the network is available; with no network the tap is
 * ignored and no message is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopContactClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public ShopContactClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    if (NetworkUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView)))
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getShopDetail(this.pageView).shop.contactAction, null);
  }
}
