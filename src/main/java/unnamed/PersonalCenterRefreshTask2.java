package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Wraps the view's refresh in a Runnable so it can be posted or run later.
 */
public final class PersonalCenterRefreshTask2
  implements Runnable
{
  private WeShopPersonalCenterView view;
  
  public PersonalCenterRefreshTask2(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    view = paramWeShopPersonalCenterView;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refreshView(view);
  }
}
