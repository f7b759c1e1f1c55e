/*
 * Loads the current page of the first list, 20 items per page, with "&kid=4" added to the action
 * parameter. On success it posts a PersonalCenterLoadedTask to the view's handler.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class LoadPersonalCenterTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadPersonalCenterTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The page requested is the view's stored first page. PersonalCenterLoadedTask replaces it
      // with the index the server returns.
      PersonalCenterResult result = ApiClient.loadList(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=4", WeShopPersonalCenterView.getFirstPage(view), 20);
      // An unsuccessful status only dismisses the loading dialog, as an exception does.
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterLoadedTask(this, result));
      else
        WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterFailTask(this));
      return;
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterFailTask(this));
      e.printStackTrace();
    }
  }
}
