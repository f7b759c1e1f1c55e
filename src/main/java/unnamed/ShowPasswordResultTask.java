/*
 * Shows whatever message the caller gave in a long toast; this runnable draws no distinction
 * between success and failure text.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class ShowPasswordResultTask implements Runnable
{
  private final PasswordChangeTask task;
  private final String message;

  ShowPasswordResultTask(PasswordChangeTask task, String message)
  {
    this.task = task;
    this.message = message;
  }

  public void run()
  {
    Toast.makeText(task.listener.view.activity, message, Toast.LENGTH_LONG).show();
  }
}
