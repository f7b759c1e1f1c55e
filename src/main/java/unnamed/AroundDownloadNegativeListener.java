/*
 * Dismisses the download prompt when the user declines and does nothing else; the constructor
 * ignores its listener argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Download declined. */
final class AroundDownloadNegativeListener implements DialogInterface.OnClickListener
{
  AroundDownloadNegativeListener(AroundDetailDownloadListener listener)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
