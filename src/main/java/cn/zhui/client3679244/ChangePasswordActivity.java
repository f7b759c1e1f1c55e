package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangePasswordView;

/** Change the password: the old one must be right. */
public class ChangePasswordActivity extends BaseActivity
{
  private final Handler handler = new Handler(Looper.getMainLooper());

  public static Handler getHandler(ChangePasswordActivity a)
  {
    return a.handler;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(new ChangePasswordView(this, this));
  }
}
