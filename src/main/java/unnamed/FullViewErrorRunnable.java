/*
 * Logs the failure of a content-list load. It then shows a status on the task's list view, with
 * the s_000f string from the view's host context as its message.
 */
package unnamed;

/** Offers a retry after a content list failed to load. */
public final class FullViewErrorRunnable implements Runnable
{
  private final FullViewLoadRunnable task;
  private final Exception error;

  public FullViewErrorRunnable(FullViewLoadRunnable task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    ApiClient.logError("AppDebug", "list load", error);
    ActionInfo info = new ActionInfo();
    info.message = cn.zhui.client3679244.view.CListFullView.getHostContext(task.view).getString(cn.zhui.client3679244.R.string.s_000f);
    task.view.showStatus(info);
  }
}
