/*
 * Dismisses the personal-center loading dialog after a failed second-list load, as posted by
 * LoadSecondListTask.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class HideLoadingAfterSecondFailTask
  implements Runnable
{
  private LoadSecondListTask task;
  
  HideLoadingAfterSecondFailTask(LoadSecondListTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
  }
}
