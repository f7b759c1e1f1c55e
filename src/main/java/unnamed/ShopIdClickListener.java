/*
 * Dispatches an action of type 200010 carrying the shop's id; shop 15 gives the parameter
 * "&shopId=15".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public ShopIdClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200010;
    actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getShopDetail(this.pageView).shop.id);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
  }
}
