/*
 * Calls ApiClient.register with the entered fields, and on success copies the returned login
 * string and user into UrlBuilder, MyApplication and the "login" preferences. It then posts one
 * runnable to the activity's handler, where a null message means success: the activity returns
 * RESULT_OK and finishes; any other message is shown in an alert.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.RegActivity;

/** Registers the user on the server; on success saves the new login like a login does. */
final class RegisterRunnable implements Runnable
{
  private final RegSubmitClickListener listener;
  private final String user;
  private final String password;
  private final String email;
  private final String phone;

  RegisterRunnable(RegSubmitClickListener listener, String user, String password, String email, String phone)
  {
    this.listener = listener;
    this.user = user;
    this.password = password;
    this.email = email;
    this.phone = phone;
  }

  public void run()
  {
    final RegActivity activity = listener.owner.activity;
    String message;
    try
    {
      LoginResponse response = ApiClient.register(activity, user, password, email, phone);
      if (response.statusInfo.success)
      {
        UrlBuilder.loginString = response.loginString;
        cn.zhui.client3679244.MyApplication.loginUser = response.user;
        cn.zhui.client3679244.MyApplication.isLoggedIn = true;
        // The stored password is an empty string, so only the login string and the user name are
        // kept.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", response.loginString)
            .putString("username", user).putString("password", "").commit();
        message = null;
      }
      else
        message = response.statusInfo.message;
    }
    catch (Exception e)
    {
      ApiClient.logError("Register", "failed", e);
      // Any exception in the try lands here, including one from the preference write, and every
      // such exception gets the same network-error text.
      message = activity.getString(R.string.network_error);
    }
    // The message is assigned on several paths, so it is copied into a final local that the
    // anonymous runnable can capture.
    final String text = message;
    activity.handler.post(new Runnable()
    {
      public void run()
      {
        if (text != null)
          ApiClient.showAlert(activity, activity.getString(R.string.hint), text, R.drawable.alert);
        else
        {
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        }
      }
    });
  }
}
