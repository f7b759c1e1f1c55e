/*
 * Background job that fetches the current page of a CListFullView through ApiClient and stores the
 * result on the view. A failed status is posted to the view's handler as a single text row, a
 * success goes to onLoaded, and an exception is posted as an error.
 */
package unnamed;

import cn.zhui.client3679244.view.CListFullView;

public final class FullViewLoadRunnable
  implements Runnable
{
  /**
   * Package-visible so the runnables this job posts can reach the view.
   */
  final CListFullView view;

  public FullViewLoadRunnable(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // Set before the request so the scroll listener, which checks this flag, does not start
    // another page load meanwhile.
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setResult(this.view, ApiClient.loadList(CListFullView.getHostContext(this.view), CListFullView.getRequestUrl(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getRequestParam(this.view)));
      CListFullView.setFirstLoad(this.view, false);
      if (!CListFullView.getResult(this.view).status.success)
      {
        CListFullView.getHandler(this.view).post(new FullViewShowTextRunnable(this, CListFullView.getResult(this.view).status, CListFullView.getResult(this.view).status.message));
      }
      else
    	  CListFullView.onLoaded(this.view);
  	  }
    catch (Exception e)
    {
      // On an exception the loading flag is cleared, so later scrolls can load again.
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new FullViewErrorRunnable(this, e));
    }
  }
}
