/*
 * Submits a nickname change on click: both fields are read and trimmed on the main thread, the
 * request runs on a new thread, and the outcome comes back through the activity's handler as a
 * long toast. The screen finishes only when the server reports success.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3679244.ChangeUsernameActivity;
import cn.zhui.client3679244.R;

/** Sends the nickname change; shows the server's answer and closes on success. */
final class UsernameSubmitListener implements View.OnClickListener
{
  private final ChangeUsernameActivity activity;
  private final EditText oldNickname;
  private final EditText newNickname;

  UsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText oldNickname, EditText newNickname)
  {
    this.activity = activity;
    this.oldNickname = oldNickname;
    this.newNickname = newNickname;
  }

  public void onClick(View v)
  {
    final String old = oldNickname.getText().toString().trim();
    final String nick = newNickname.getText().toString().trim();
    // An empty new nickname after trimming sends nothing and shows no feedback.
    if (nick.length() == 0)
      return;
    new Thread(new Runnable()
    {
      public void run()
      {
        String message;
        // done stays false when the call throws, so a network failure toasts the network-error
        // string and never closes the screen.
        boolean done = false;
        try
        {
          StatusResponse reply = ApiClient.changeNickname(activity, old, nick);
          message = reply.result.message;
          done = reply.result.success;
        }
        catch (Exception e)
        {
          ApiClient.logError("Nickname", "change failed", e);
          message = activity.getString(R.string.network_error);
        }
        // Copied into finals because the posted Runnable can only capture effectively final
        // locals, and message and done are assigned in separate branches.
        final String text = message;
        final boolean finish = done;
        activity.handler.post(new Runnable()
        {
          public void run()
          {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            if (finish)
              activity.finish();
          }
        });
      }
    }).start();
  }
}
