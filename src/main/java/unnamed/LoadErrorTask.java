/*
 * Holds the failed content load task and its exception. run logs the error under the tag AppDebug
 * and then shows the content view's action dialog.
 */
package unnamed;

/** Offers retry and close after a content page failed to load. */
public final class LoadErrorTask implements Runnable
{
  private final ContentLoadTask task;
  private final Exception error;

  public LoadErrorTask(ContentLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    ActionInfo info = new ActionInfo();
    // The dialog text comes from a string resource, not from the exception, so the error detail
    // only reaches the log.
    info.message = task.contentView.context.getString(cn.zhui.client3679244.R.string.s_000f);
    ApiClient.logError("AppDebug", "content load", error);
    task.contentView.GetActionDialog(task.contentView.context, info);
  }
}
