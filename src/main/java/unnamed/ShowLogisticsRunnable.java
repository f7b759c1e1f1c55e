/*
 * Passes the logistics result held by this runnable to the view reached through
 * task.listener.view, which draws it with showTrace.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopLogisticView;

/** Shows the logistics of the package just picked. */
final class ShowLogisticsRunnable implements Runnable
{
  private final FetchLogisticsRunnable task;
  private final LogisticResult result;

  ShowLogisticsRunnable(FetchLogisticsRunnable task, LogisticResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    task.listener.view.showTrace(result);
  }
}
