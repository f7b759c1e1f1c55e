/*
 * Dismisses the personal-center loading dialog after LoadPersonalCenterTask fails, using that
 * task's view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class HideLoadingAfterFailTask
  implements Runnable
{
  private LoadPersonalCenterTask task;
  
  HideLoadingAfterFailTask(LoadPersonalCenterTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
  }
}
