package cn.zhui.client3679244;

import android.os.Bundle;

import unnamed.AccountDialogOwner;

/** The logged-in user, with account management and a local log out. */
public class UserInfoActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    updateTitle(getString(R.string.xx_user_info), null);
    setPage(new AccountDialogOwner(this));
  }
}
