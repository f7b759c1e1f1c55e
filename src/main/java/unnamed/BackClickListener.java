package unnamed;

import android.view.View;

/** The HTML-mode back button: one page back in the web view. */
final class BackClickListener implements View.OnClickListener
{
  private final HtmlModeSetup setup;

  BackClickListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final void onClick(View v)
  {
    if (setup.host.activity.webView.canGoBack())
      setup.host.activity.webView.goBack();
  }
}
