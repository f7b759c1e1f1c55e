package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.RegView;

/** Register a new user (name, password, email, phone); logs the new user in. */
public class RegActivity extends BaseActivity
{
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(new RegView(this, this));
  }
}
