package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The HTML-mode web view client: plain links load in place, images show once a page is done. */
final class HtmlWebViewClient extends WebViewClient
{
  private final HtmlModeSetup setup;

  HtmlWebViewClient(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    return !ApiClient.parseUrl(view.getContext(), url).isOriginalUrl;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    view.getSettings().setBlockNetworkImage(false);
    setup.host.activity.url = url;
    setup.host.activity.title = view.getTitle() == null ? "" : view.getTitle();
    super.onPageFinished(view, url);
  }
}
