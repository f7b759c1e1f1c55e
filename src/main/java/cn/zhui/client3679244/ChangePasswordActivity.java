package cn.zhui.client3679244;

import android.view.View;

import unnamed.ChangePasswordView;

/** Change the password: the old one must be right. */
public class ChangePasswordActivity extends SinglePageActivity
{
  @Override
  protected View createPage()
  {
    return new ChangePasswordView(this, this);
  }
}
