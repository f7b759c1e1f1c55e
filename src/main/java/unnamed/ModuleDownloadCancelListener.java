/*
 * Only dismisses the dialog. The listener given to the constructor is not stored, so declining
 * starts nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines a module page download. */
final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener
{
  ModuleDownloadCancelListener(ModuleDownloadListener listener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
