package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Loads one page of the kid=2 list with page size 20.
 */
public final class LoadThirdListTask
  implements Runnable
{
  final WeShopPersonalCenterView view;
  
  public LoadThirdListTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      PersonalCenterResult result = ApiClient.loadList(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getActionItem(view).actionParam + "&kid=2", WeShopPersonalCenterView.getThirdPage(view), 20);
      if (result.status.success)
      {
        // Paging state and isLastPage are set on the UI thread, posted before the result. The
        // other list loaders set them inside their posted task.
        WeShopPersonalCenterView.getHandler(view).post(() -> {
          WeShopPersonalCenterView.setThirdPage(view, result.pageInfo.pageIndex);
          WeShopPersonalCenterView.setThirdPageCount(view, result.pageInfo.pageCount);
          // The last page is reached when the returned index equals the page count.
          if (WeShopPersonalCenterView.getThirdPage(view) == WeShopPersonalCenterView.getThirdPageCount(view))
            WeShopPersonalCenterView.getListView(view).isLastPage = true;
          else
            WeShopPersonalCenterView.getListView(view).isLastPage = false;
        });
        WeShopPersonalCenterView.getHandler(view).post(new ThirdListLoadedTask(this, result));
      }
      else
        WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterThirdFailTask(this));
      return;
    }
    catch (Exception e)
    {
      // On an exception, as on an unsuccessful status, only the loading dialog is dismissed,
      // through the handler.
      WeShopPersonalCenterView.getHandler(view).post(new HideLoadingAfterThirdFailTask(this));
      e.printStackTrace();
    }
  }
}
