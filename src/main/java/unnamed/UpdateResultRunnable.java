/*
 * Shows the status message from the version check's reply in an alert on the options activity
 * reached through the task's owner chain; unlike the error path, nothing is logged.
 */
package unnamed;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

/** Shows the server's message when there is no new version. */
final class UpdateResultRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final UpdateInfo info;

  UpdateResultRunnable(UpdateCheckTask task, UpdateInfo info)
  {
    this.task = task;
    this.info = info;
  }

  public void run()
  {
    OptionListActivity activity = task.owner.owner.activity;
    ApiClient.showAlert(activity, activity.getString(R.string.title_new_version), info.status.message, R.drawable.alert);
  }
}
