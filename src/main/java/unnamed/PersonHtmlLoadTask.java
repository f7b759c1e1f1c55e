/*
 * Loads the person detail page as HTML from the page's stored action, guarded by the page's
 * loading flag so that runs do not overlap. On a successful status the HTML is shown, and the flag
 * and progress dialog are cleared. A failed status is posted to the handler as a status dialog.
 * Any exception clears the flag, dismisses the progress dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client3679244.view.PersonDetailPageView;

public final class PersonHtmlLoadTask
  implements Runnable
{
  final PersonDetailPageView view;

  public PersonHtmlLoadTask(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // A run while loading is in progress returns without doing anything.
    if (!PersonDetailPageView.isLoading(this.view))
    {
      PersonDetailPageView.setLoading(this.view, true);
      ApiClient.log("ZhuiDebug", "StartLoadingHtml");
      try
      {
        // The request uses the action's URL, name and parameter with fixed other arguments, and
        // the result is stored on the page before its status is read.
        PersonDetailPageView.setResult(this.view, ApiClient.loadPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getAction(this.view).requestUrl, PersonDetailPageView.getAction(this.view).name, "", PersonDetailPageView.getAction(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getAction(this.view), true));
        ApiClient.log("ZhuiDebug", "EndLoadingHtml");
        if (PersonDetailPageView.getResult(this.view).status.success)
        {
          PersonDetailPageView.showHtml(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getResult(view).detail.html);
        	PersonDetailPageView.setLoading(this.view, false);
        	PersonDetailPageView.getProgressDialog(this.view).dismiss();
        } else {
           PersonDetailPageView.getHandler(this.view).post(new PersonActionDialogRunnable(this, PersonDetailPageView.getResult(this.view).status));
        }
      } catch (Exception e) {
        e.printStackTrace();
    	PersonDetailPageView.setLoading(this.view, false);
    	PersonDetailPageView.getProgressDialog(this.view).dismiss();
        PersonDetailPageView.getHandler(this.view).post(new PersonLoadErrorDialog(this, e));
      }
    }
  }
}
