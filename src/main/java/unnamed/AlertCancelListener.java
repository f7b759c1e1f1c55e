/*
 * Closes the dialog that the clicked button belongs to, for a page's script alert.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's script alert. */
final class AlertCancelListener implements DialogInterface.OnClickListener
{
  AlertCancelListener(JsAlertChromeClient client)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
