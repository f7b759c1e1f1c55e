package unnamed;

import cn.zhui.client3679244.HtmlModeActivity;

/** Holds the HTML-mode activity for its helpers and sets up its controls and web view. */
public class HtmlModeHost
{
  public final HtmlModeActivity activity;

  public HtmlModeHost(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /** The job that finds the controls, wires them and loads the home URL. */
  public Runnable setup()
  {
    return new HtmlModeSetup(this);
  }
}
