package unnamed;

import android.view.View;

/** The HTML-mode forward button: one page forward in the web view. */
final class ForwardClickListener implements View.OnClickListener
{
  private final HtmlModeSetup setup;

  ForwardClickListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final void onClick(View v)
  {
    if (setup.host.activity.webView.canGoForward())
      setup.host.activity.webView.goForward();
  }
}
