package cn.zhui.client3679244;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** An activity showing one page view, with a main-thread handler its background tasks post to. */
public abstract class SinglePageActivity extends BaseActivity
{
  public final Handler handler = new Handler(Looper.getMainLooper());

  public static Handler getHandler(SinglePageActivity a)
  {
    return a.handler;
  }

  /** The page this activity shows. */
  protected abstract View createPage();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPage(createPage());
  }
}
