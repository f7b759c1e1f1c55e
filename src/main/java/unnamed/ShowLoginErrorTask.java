/*
 * Logs the exception, then shows an alert with the generic network-error text, whatever the
 * exception was, so its details reach only the log.
 */
package unnamed;

import cn.zhui.client3679244.R;

/** Shows that the login request failed (network or reply). */
final class ShowLoginErrorTask implements Runnable
{
  private final LoginTask task;
  private final Exception error;

  ShowLoginErrorTask(LoginTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    ApiClient.logError("Login", "login failed", error);
    ApiClient.showAlert(task.listener.view.activity, task.listener.view.activity.getString(R.string.hint),
        task.listener.view.activity.getString(R.string.network_error), R.drawable.alert);
  }
}
