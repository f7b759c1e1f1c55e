/*
 * Shows an error dialog for a failed person detail load, with the exception message as its text.
 * Retry restarts the detail loader and the other button finishes the activity. Any exception while
 * building or showing the dialog is printed and not rethrown, so running this posted runnable
 * never throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.PersonDetailPageView;

final class PersonLoadErrorDialog
  implements Runnable
{
  final PersonHtmlLoadTask loadTask;
  private Exception error;

  PersonLoadErrorDialog(PersonHtmlLoadTask loadTask, Exception error)
  {
    this.loadTask = loadTask;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loadTask.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new PersonErrorRetryListener(this)).setNegativeButton(2131165225, new PersonErrorFinishListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
