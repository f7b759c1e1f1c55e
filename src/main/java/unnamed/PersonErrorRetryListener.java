/*
 * Retries a failed person detail load by starting the page's detail loader on a new thread and
 * showing the progress dialog, so the blocking load stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.PersonDetailPageView;

final class PersonErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonLoadErrorDialog errorDialog;

  PersonErrorRetryListener(PersonLoadErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(PersonDetailPageView.getDetailLoader(this.errorDialog.loadTask.view)).start();
    PersonDetailPageView.getProgressDialog(this.errorDialog.loadTask.view).show();
  }
}
