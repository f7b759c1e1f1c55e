/*
 * Dispatches an action of type 200009 for the shop manager's uid, built like the owner link;
 * manager 9 gives "&hpUid=9".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopManagerClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public ShopManagerClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200009;
    actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getShopDetail(this.pageView).shop.managerUid);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
  }
}
