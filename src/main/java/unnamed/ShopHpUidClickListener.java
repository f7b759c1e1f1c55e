/*
 * Dispatches an action of type 200009 carrying the shop owner's uid; an owner uid of 7 gives the
 * parameter "&hpUid=7".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ShopHpUidClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public ShopHpUidClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200009;
    actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getShopDetail(this.pageView).shop.ownerUid);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
  }
}
