package cn.zhui.client3679244;

import android.view.View;

import unnamed.RegView;

/** Register a new user (name, password, email, phone); logs the new user in. */
public class RegActivity extends SinglePageActivity
{
  @Override
  protected View createPage()
  {
    return new RegView(this, this);
  }
}
