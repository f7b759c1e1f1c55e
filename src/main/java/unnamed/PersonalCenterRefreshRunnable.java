/*
 * When run, calls refreshView on the personal-center view it was built with.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshRunnable
  implements Runnable
{
  private WeShopPersonalCenterView view;
  
  public PersonalCenterRefreshRunnable(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.refreshView(view);
  }
}
