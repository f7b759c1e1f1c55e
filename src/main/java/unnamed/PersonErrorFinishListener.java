/*
 * Closes the person detail page's activity when the user picks the finish button of the load error
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.PersonDetailPageView;

final class PersonErrorFinishListener
  implements DialogInterface.OnClickListener
{
  private PersonLoadErrorDialog errorDialog;

  PersonErrorFinishListener(PersonLoadErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getActivity(this.errorDialog.loadTask.view).finish();
  }
}
