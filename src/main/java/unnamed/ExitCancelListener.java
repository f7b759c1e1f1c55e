package unnamed;

import android.content.DialogInterface;

/** Keeps the app running: closes the exit question. */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
  ExitCancelListener(HtmlPrimaryTouchListener owner)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
