/*
 * Loads the current page of the default list, 20 items per page, using the action parameter
 * unchanged. On success it posts a DefaultListLoadedTask to the view's handler.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class LoadDefaultListTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadDefaultListTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The page requested is the view's stored default page. DefaultListLoadedTask later
      // overwrites that page with the index the server returns.
      PersonalCenterResult result = ApiClient.loadList(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getActionItem(view).actionParam, WeShopPersonalCenterView.getDefaultPage(view), 20);
      // An unsuccessful status only dismisses the loading dialog, as an exception does.
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new DefaultListLoadedTask(this, result));
      else
        WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterDefaultFailTask(this));
      return;
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterDefaultFailTask(this));
      e.printStackTrace();
    }
  }
}
