package cn.zhui.client3679244;

import android.view.View;

import unnamed.LoginView;

/** Log in with a user name and password; finishes with RESULT_OK once the login string is saved. */
public class LoginActivity extends SinglePageActivity
{
  @Override
  protected View createPage()
  {
    return new LoginView(this, this);
  }
}
