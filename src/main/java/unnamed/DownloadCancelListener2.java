package unnamed;

import android.content.DialogInterface;

/** Declines a module page download. */
final class DownloadCancelListener2 implements DialogInterface.OnClickListener
{
  DownloadCancelListener2(ModuleDownloadListener listener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
