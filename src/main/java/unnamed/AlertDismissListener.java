/*
 * Closes the dialog that the clicked button belongs to, whichever button of a page's alert it is
 * on.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.MyWebChromeClient;

/** Closes a page's alert. */
public final class AlertDismissListener implements DialogInterface.OnClickListener
{
  public AlertDismissListener(MyWebChromeClient client)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
