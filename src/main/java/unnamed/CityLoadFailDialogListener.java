package unnamed;

import android.content.DialogInterface;

/** The OK button of an error alert: closes it. */
final class CityLoadFailDialogListener implements DialogInterface.OnClickListener
{
  CityLoadFailDialogListener(CityLoadTask owner)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
