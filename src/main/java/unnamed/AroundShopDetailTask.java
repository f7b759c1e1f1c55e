/*
 * Shows a loading dialog as soon as it is built, fetches one shop location's details on a
 * background thread, then shows them on the UI thread. fetchShopDetail builds the request URL from
 * the shop location id, wraps the HTTP response in AroundShopDetailResult and keeps it in the
 * result field, which doInBackground returns. onPostExecute picks the display path by type: 0
 * starts BaseActivity, 1 starts it for result with request code 60234, and a negative type adds a
 * WeShopAroundDetailView to the given container. The dialog is dismissed at the end of
 * onPostExecute whichever path runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask
{
  /**
   * Its ids, param and keepHistory flag are copied into the launch intent.
   */
  private ActionItem actionItem;
  private Context context;
  private AroundShopDetailResult result;
  /**
   * Zero or above builds a launch intent; below zero shows the detail inline in the container.
   */
  private int type;
  /**
   * Sent as the locId query parameter of the detail request.
   */
  private int shopLocId;
  private InnerItem innerItem;

  private Intent intent;

  private LoadingDialog loadingDialog;

  /**
   * Used, together with layoutParams, only when type is negative.
   */
  private LayoutRelative container;

  private RelativeLayout.LayoutParams layoutParams;

  /**
   * Shows the loading dialog at once; onPostExecute, or the fetch's exception path, dismisses it.
   */
  public AroundShopDetailTask(Context context, ActionItem actionItem, int type,
                              int shopLocId, InnerItem innerItem, LayoutRelative container,RelativeLayout.LayoutParams layoutParams)
  {

    this.actionItem = actionItem;
    this.context = context;
    this.type = type;

    this.innerItem = innerItem;

    this.container = container;

    this.layoutParams = layoutParams;

    this.shopLocId = shopLocId;

    this.loadingDialog = LoadingDialog.create(this.context);
    this.loadingDialog.show();
  }

  /**
   * Example: locId 42 gives base + "/weshop/shoploc/wslocdetails." + extension + "?locId=42" +
   * common params. When offline it sends nothing, posts the network alert to the UI thread and
   * returns the field unchanged. On an exception it logs, dismisses the dialog and returns
   * whatever result held.
   */
  private AroundShopDetailResult fetchShopDetail() {
    try {
      if (NetworkUtils.isNetworkAvailable(this.context)) {
        Context context = this.context;
        String actionParam = this.actionItem.actionParam;
        int locId = this.shopLocId;
        String baseUrl = UrlBuilder.getBaseUrl(context, "");
        String url = baseUrl + "/weshop/shoploc/wslocdetails." + UrlBuilder.extension + "?locId=" + locId +
                UrlBuilder.getCommonParams(context);
        this.result = new AroundShopDetailResult(HttpClient.request(context, url, 0, true, false));
      } else {
        ((Activity)this.context).runOnUiThread(() -> ActionDispatcher.showAlert((Activity)this.context, this.context.getString(R.string.network_error_hint), null));
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // Runs off the UI thread; the return value is passed to onPostExecute.
    return fetchShopDetail();
  }

  @Override
  protected final void onPostExecute(Object shopDetailObject)
  {
    AroundShopDetailResult shopDetail = (AroundShopDetailResult)shopDetailObject;
    // Both the response and its detail must be present; otherwise only an alert is shown.
    if ((shopDetail != null) && (shopDetail.detail != null)) {
      if (this.type >= 0) {
        ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
        ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + shopDetail);
        this.intent = new Intent(this.context, BaseActivity.class);

        this.intent.putExtra("AroundShopDetail", shopDetail.detail);
        this.intent.putExtra("ActionItem", this.actionItem);

        this.intent.putExtra("ZID", this.actionItem.zid);
        this.intent.putExtra("ActionID", this.actionItem.actionId);
        this.intent.putExtra("SourceID", this.actionItem.sourceId);
        this.intent.putExtra("ActionParam", this.actionItem.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        // When history is not kept, the opened screen is left out of the back stack.
        if (!this.actionItem.keepHistory) {
          // FLAG_ACTIVITY_NO_HISTORY
          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // A positive type other than 1 builds the intent but starts nothing.
        if (this.type == 0) {
          //直接跳转
          this.context.startActivity(this.intent);
        } else if (this.type == 1) {
          //回调
          ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
      } else {
          // The context must be a BaseActivity here, because setData takes it as one.
          WeShopAroundDetailView view = new WeShopAroundDetailView(this.context);
          view.setLayoutParams(layoutParams);
          view.setData((BaseActivity) context, shopDetail.detail);
          container.addView(view);
      }
    }
    else if (NetworkUtils.isNetworkAvailable(this.context)) {
      // A null result, or a result without detail, shows the error alert (offline,
      // fetchShopDetail has shown the network alert).
      ActionDispatcher.showAlert((Activity)this.context, this.context.getString(R.string.weshop_stamp_error_tip), null);
    }this.loadingDialog.dismiss();

    super.onPostExecute(shopDetailObject);
  }
}
