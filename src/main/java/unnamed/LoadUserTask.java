package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Loads the profile image from the stored user info's profile URL.
 */
public final class LoadUserTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadUserTask(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    view = paramWeShopPersonalCenterView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // A null user info or profile throws here, and that is caught below like any other failure.
      ImageLoadResult localImageLoadResult = ApiClient.fetchUserInfo(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getUserInfo(view).profile.url);
      if (localImageLoadResult.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new ImageLoadedTask(this, localImageLoadResult));
      return;
    }
    catch (Exception localException)
    {
      // Failures are only printed, and nothing is posted.
      localException.printStackTrace();
    }
  }
}
