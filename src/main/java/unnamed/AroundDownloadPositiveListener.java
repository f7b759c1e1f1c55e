/*
 * Handles the confirm button of a download prompt by starting a view intent for the address given
 * at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3679244.MyApplication;

/** Download confirmed: the file's address opens in whatever handles it. */
final class AroundDownloadPositiveListener implements DialogInterface.OnClickListener
{
  private final String url;

  AroundDownloadPositiveListener(AroundDetailDownloadListener listener, String url)
  {
    this.url = url;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The dialog argument is unused; the intent starts from whichever activity MyApplication
    // currently records.
    MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
