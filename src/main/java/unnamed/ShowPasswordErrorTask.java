/*
 * Logs the exception and shows a long toast with the network-error string, so the exception's
 * details go only to the log.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.R;

/** Shows that the password change request failed. */
final class ShowPasswordErrorTask implements Runnable
{
  private final PasswordChangeTask task;
  private final Exception error;

  ShowPasswordErrorTask(PasswordChangeTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    ApiClient.logError("Password", "change failed", error);
    Toast.makeText(task.listener.view.activity, R.string.network_error, Toast.LENGTH_LONG).show();
  }
}
