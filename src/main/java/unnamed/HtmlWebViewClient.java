package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML-mode web view client: links to the app's own pages (the server's, the packaged ones) load
 * in place, where the page can call the "zhuievent" bridge; any other page opens in the browser.
 * Images show once a page is done.
 */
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
    boolean plain = ApiClient.parseUrl(view.getContext(), url).isOriginalUrl;
    if (plain && !(url + "/").startsWith(UrlBuilder.getBaseUrl(view.getContext(), "") + "/")
        && !url.startsWith("file:///android_asset/"))
    {
      view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    }
    return !plain;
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
