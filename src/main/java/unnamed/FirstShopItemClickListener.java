/*
 * Runs the action of the first shop item in the loaded shop detail; the item list must hold at
 * least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class FirstShopItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public FirstShopItemClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getShopDetail(this.pageView).shopItems.get(0).action, null);
  }
}
