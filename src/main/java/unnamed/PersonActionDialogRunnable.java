/*
 * Shows the status of a failed person detail load on the page's activity; PersonHtmlLoadTask posts
 * it to the page handler so it runs on the UI thread.
 */
package unnamed;

import cn.zhui.client3679244.view.PersonDetailPageView;

final class PersonActionDialogRunnable
  implements Runnable
{
  private PersonHtmlLoadTask loadTask;
  private ActionInfo loadResult;

  PersonActionDialogRunnable(PersonHtmlLoadTask loadTask, ActionInfo loadResult)
  {
    this.loadTask = loadTask;
    this.loadResult = loadResult;
  }

  @Override
  public final void run()
  {
    this.loadTask.view.showStatus(PersonDetailPageView.getActivity(this.loadTask.view), this.loadResult);
  }
}
