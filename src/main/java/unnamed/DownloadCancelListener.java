/*
 * Dismisses whatever dialog it is attached to. Both constructors ignore their owner, so it behaves
 * the same for either download flow.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the download question. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
  public DownloadCancelListener(ContentDownloadListener owner)
  {
  }

  public DownloadCancelListener(DownloadStartListener owner)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
