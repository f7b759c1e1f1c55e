/*
 * Fetches data from the profile URL of the view's user info. On success it posts an
 * ImageLoadedTask with the result to the view's handler.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class LoadUserTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadUserTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      ImageLoadResult result = ApiClient.fetchUserInfo(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getUserInfo(view).profile.url);
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new ImageLoadedTask(this, result));
      // An unsuccessful status or an exception ends with no change to the view.
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
