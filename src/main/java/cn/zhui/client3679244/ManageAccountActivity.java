package cn.zhui.client3679244;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account rows: nickname, password, switch account, user info. */
public class ManageAccountActivity extends BaseActivity
{
  public ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(new ManageAccountView(this, this));
  }
}
