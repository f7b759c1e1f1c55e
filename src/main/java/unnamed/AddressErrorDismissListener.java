package unnamed;

import android.content.DialogInterface;

/** The OK button of an error alert: closes it. */
final class AddressErrorDismissListener implements DialogInterface.OnClickListener
{
  AddressErrorDismissListener(AddressErrorDialogTask owner)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
