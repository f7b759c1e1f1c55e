package unnamed;

import android.content.DialogInterface;

/** The OK button of an error alert: closes it. */
final class CityEmptyDialogListener implements DialogInterface.OnClickListener
{
  CityEmptyDialogListener(CityLoadTask owner)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
