/*
 * Shows the refusal message from the server's statusInfo in an alert titled with the hint string,
 * unlike the error task's generic text.
 */
package unnamed;

import cn.zhui.client3679244.R;

/** Shows the server's message for a refused login. */
final class ShowLoginFailureTask implements Runnable
{
  private final LoginTask task;
  private final LoginResponse response;

  ShowLoginFailureTask(LoginTask task, LoginResponse response)
  {
    this.task = task;
    this.response = response;
  }

  public void run()
  {
    ApiClient.showAlert(task.listener.view.activity, task.listener.view.activity.getString(R.string.hint),
        response.statusInfo.message, R.drawable.alert);
  }
}
