/*
 * Calls getShopComments with 1 and 3 on the worker thread and gives the comments to the page view
 * only when the status reports success; an exception is logged and nothing is shown.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopDetailPageView;

/** Loads a shop's three latest comments for its detail page. */
public class DetailCommentsTask extends AsyncTask<Void, Void, CommentPage>
{
  private final BaseActivity activity;
  /**
   * Set this before execute, since doInBackground reads its comment query.
   */
  public WeShopDetailPageView pageView;

  public DetailCommentsTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  protected CommentPage doInBackground(Void... v)
  {
    try
    {
      return ApiClient.getShopComments(activity, WeShopDetailPageView.getCommentQuery(pageView), 1, 3);
    }
    catch (Exception e)
    {
      ApiClient.logError("DetailCommentsTask", "load", e);
      return null;
    }
  }

  protected void onPostExecute(CommentPage page)
  {
    if (page != null && page.status.success)
      pageView.showRecent(page.comments);
  }
}
