/*
 * Opens the shop's pictures in a new BaseActivity, passing the picture list and an ActionItem of
 * type 200002 as extras for that activity to read.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView pageView;

  public PicturesClickListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getShopDetail(this.pageView).pictures);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200002;
    intent.putExtra("ActionItem", actionItem);
    WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
  }
}
