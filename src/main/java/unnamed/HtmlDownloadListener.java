/*
 * Forwards every download the HTML-mode web view starts to a new DownloadStartListener with a null
 * owner, passing all five arguments unchanged.
 */
package unnamed;

import android.webkit.DownloadListener;

/** Asks before a download the HTML-mode page starts. */
final class HtmlDownloadListener implements DownloadListener
{
  HtmlDownloadListener(HtmlModeSetup setup)
  {
  }

  public final void onDownloadStart(String url, String userAgent, String disposition, String mimetype, long length)
  {
    new DownloadStartListener(null).onDownloadStart(url, userAgent, disposition, mimetype, length);
  }
}
