/*
 * On a button press, opens the stored URL with an ACTION_VIEW intent started from the
 * application's current activity. The owner argument of either constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3679244.MyApplication;

/** Hands a confirmed download to the system (browser or download app). */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  private final String url;

  public DownloadConfirmListener(ContentDownloadListener owner, String url)
  {
    this.url = url;
  }

  public DownloadConfirmListener(DownloadStartListener owner, String url)
  {
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The dialog is not dismissed here; the listener only launches the intent.
    MyApplication.currentActivity.startActivity(intent);
  }
}
