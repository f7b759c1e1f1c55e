/*
 * Runs the shop's contact action only while the network is available; offline, the tap does
 * nothing. The activity is passed through an explicit Context cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopContactAltClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public ShopContactAltClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    if (NetworkUtils.isNetworkAvailable((Context)WeShopDetailPageView.getActivity(this.pageView)))
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getShopDetail(this.pageView).shop.contactAction, null);
  }
}
