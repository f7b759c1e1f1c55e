/*
 * Reports a failed version check: it logs the exception, then shows an alert on the options
 * activity reached through the task's owner chain, with the new-version title and the
 * network-error text.
 */
package unnamed;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

/** Shows that the version check failed. */
final class UpdateErrorRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final Exception error;

  UpdateErrorRunnable(UpdateCheckTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    OptionListActivity activity = task.owner.owner.activity;
    ApiClient.logError("Update", "check failed", error);
    ApiClient.showAlert(activity, activity.getString(R.string.title_new_version), activity.getString(R.string.network_error),
        R.drawable.alert);
  }
}
