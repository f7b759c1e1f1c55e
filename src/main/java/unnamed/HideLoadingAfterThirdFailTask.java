/*
 * Dismisses the personal-center loading dialog after LoadThirdListTask fails, using that task's
 * view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class HideLoadingAfterThirdFailTask
  implements Runnable
{
  private LoadThirdListTask task;
  
  HideLoadingAfterThirdFailTask(LoadThirdListTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
  }
}
