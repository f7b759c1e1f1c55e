/*
 * Reloads page 1 of the base list, 20 items per page, to refresh the user info.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class ReloadTask
  implements Runnable
{
  final ReloadOnResultListener listener;
  
  ReloadTask(ReloadOnResultListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      PersonalCenterResult result = ApiClient.loadList(WeShopPersonalCenterView.getContext(listener.view), WeShopPersonalCenterView.getActionItem(listener.view).actionParam, 1, 20);
      if (result.status.success)
      {
        // The user info is stored from this thread; only the header update is posted to the
        // handler.
        WeShopPersonalCenterView.setUserInfo(listener.view, result.userInfo);
        WeShopPersonalCenterView.getHandler(listener.view).post(new UpdateHeaderTask(this));
      }
      // An unsuccessful status, like an exception, leaves the header unchanged.
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
