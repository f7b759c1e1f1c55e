/*
 * Dismisses the personal-center loading dialog after a failed default-list load, as posted by
 * LoadDefaultListTask.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class HideLoadingAfterDefaultFailTask
  implements Runnable
{
  private LoadDefaultListTask task;
  
  HideLoadingAfterDefaultFailTask(LoadDefaultListTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
  }
}
