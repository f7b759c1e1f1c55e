package unnamed;

import android.content.DialogInterface;

/** Closes the log out dialog (its cancel and close buttons). */
final class CloseDialogListener implements DialogInterface.OnClickListener
{
  CloseDialogListener(AccountLogoutClickListener listener)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
