package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangeUsernameView;

/** Change the nickname. */
public class ChangeUsernameActivity extends BaseActivity
{
  public final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(new ChangeUsernameView(this, this));
  }
}
