package unnamed;

import android.content.DialogInterface;

/** The OK button of an error alert: closes it. */
final class AddressMgtErrorDismissListener implements DialogInterface.OnClickListener
{
  AddressMgtErrorDismissListener(LoadAddressesTask owner)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
