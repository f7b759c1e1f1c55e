/*
 * Fetches a shop's detail off the main thread, then acts on the main thread. The request parameter
 * is the item's actionParam with param appended. A fetch exception is logged and becomes a null
 * result. A null result shows the s_000f alert, a failed status shows its own message, and a
 * success is bound into pageView, but only if pageView has been set.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopDetailPageView;

/** Loads a shop's detail; the page it fills is set with WeShopDetailPageView.setDetailTask. */
public class DetailLoadTask extends AsyncTask<Void, Void, ShopDetailResult>
{
  private final BaseActivity activity;
  private final ActionItem item;
  private final String param;
  public WeShopDetailPageView pageView;

  public DetailLoadTask(BaseActivity activity, ActionItem item, InnerItem inner, String param)
  {
    this.activity = activity;
    this.item = item;
    this.param = param;
  }

  protected ShopDetailResult doInBackground(Void... v)
  {
    try
    {
      return ApiClient.getShopDetail(activity, item.actionParam + param);
    }
    catch (Exception e)
    {
      ApiClient.logError("DetailLoadTask", "load", e);
      return null;
    }
  }

  protected void onPostExecute(ShopDetailResult result)
  {
    if (result == null)
      ActionDispatcher.showAlert(activity, activity.getString(R.string.s_000f), null);
    else if (!result.status.success)
      ActionDispatcher.showAlert(activity, result.status.message, result.status);
    else if (pageView != null)
      pageView.bind(result);
  }
}
