/*
 * Runs the action of the second shop item in the loaded shop detail; the item list must hold at
 * least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class SecondShopItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public SecondShopItemClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getShopDetail(this.pageView).shopItems.get(1).action, null);
  }
}
