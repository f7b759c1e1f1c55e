package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Loads one page from the action URL with no kid parameter and page size 20.
 */
public final class LoadDefaultListTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadDefaultListTask(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    view = paramWeShopPersonalCenterView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      PersonalCenterResult localPersonalCenterResult = ApiClient.loadList(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getActionItem(view).actionParam, WeShopPersonalCenterView.getDefaultPage(view), 20);
      // An unsuccessful status only dismisses the loading dialog, as an exception does.
      if (localPersonalCenterResult.status.success)
        WeShopPersonalCenterView.getHandler(view).post(new DefaultListLoadedTask(this, localPersonalCenterResult));
      else
        WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterDefaultFailTask(this));
      return;
    }
    catch (Exception localException)
    {
      // On an exception, only the loading dialog is dismissed, through the handler.
      WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterDefaultFailTask(this));
      localException.printStackTrace();
    }
  }
}
