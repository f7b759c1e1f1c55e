package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3679244.MyApplication;

/** Confirms a module page download: hands the URL to the system's viewer. */
final class ModuleDownloadConfirmListener implements DialogInterface.OnClickListener
{
  private final String url;

  ModuleDownloadConfirmListener(ModuleDownloadListener listener, String url)
  {
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
