package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginView;

/** Log in with a user name and password; finishes with RESULT_OK once the login string is saved. */
public class LoginActivity extends BaseActivity
{
  private final Handler handler = new Handler(Looper.getMainLooper());

  public static Handler getHandler(LoginActivity a)
  {
    return a.handler;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(new LoginView(this, this));
  }
}
