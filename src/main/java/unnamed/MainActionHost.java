package unnamed;

import android.app.Activity;
import android.view.View;

import cn.zhui.client3679244.main;

/** What the home buttons act for: the start screen. */
public final class MainActionHost
{
  public Activity activity;
  public main mainActivity;

  public MainActionHost(main mainActivity)
  {
    this.activity = mainActivity;
    this.mainActivity = mainActivity;
  }

  /** The click listener of a home button. */
  public View.OnClickListener clickListener(ActionItem item)
  {
    return new ActionClickListener(this, item);
  }
}
