package unnamed;

import android.content.DialogInterface;

/** "Cancel" on the pay plug-in prompt (both pay screens): closes it. */
final class PayPluginCancelListener implements DialogInterface.OnClickListener
{
  PayPluginCancelListener(PayAsyncTask2 task)
  {
  }

  PayPluginCancelListener(PayAsyncTask task)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
