/*
 * Loads a shop home page in the background, then either opens it in a new BaseActivity or embeds a
 * WeShopShopHomeView in a given container. The constructor shows a loading dialog immediately.
 * doInBackground requests the URL built from the action item's parameters and stores the parsed
 * result in a field. onPostExecute reads that field to open or embed the page or show an alert,
 * and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.component.LayoutRelative;
import cn.zhui.client3679244.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
    private ActionItem actionItem;
    private Context context;
    private LayoutRelative container;
    private InnerItem innerItem;
    private Intent launchIntent;
    private LoadingDialog loadingDialog;
    private int launchMode;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Written on the background thread by loadShopHome and read in onPostExecute; it stays null
     * when the request throws.
     */
    private ShopHomeResult shopHomeResult;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ShopHomeResult homeResult = (ShopHomeResult) result;
        // A null result means the request threw, and an alert shows a string resource; a failed
        // status shows the server's message together with its status.
        if (shopHomeResult != null) {
            if (shopHomeResult.status.success) {
                // A non-negative launch mode opens a new screen, a negative one embeds the view in the container
                if (launchMode >= 0) {
                    launchIntent = new Intent(context, BaseActivity.class);
                    launchIntent.putExtra("ShopHomeIndex", shopHomeResult);
                    launchIntent.putExtra("ActionItem", actionItem);
                    launchIntent.putExtra("ZID", actionItem.zid);
                    launchIntent.putExtra("ActionID", actionItem.actionId);
                    launchIntent.putExtra("SourceID", actionItem.sourceId);
                    launchIntent.putExtra("ActionParam", actionItem.actionParam);
                    launchIntent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the new screen is flagged NO_HISTORY, so it leaves the
                    // back stack once the user navigates away from it.
                    if (!actionItem.keepHistory) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 0 starts the screen plainly; mode 1 starts it for a result with request
                    // code 60234, which requires the context to be an Activity.
                    if (launchMode == 0) {
                        context.startActivity(launchIntent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(launchIntent, 60234);
                    }
                } else {
                    // The embedded view takes the stored layout params and is added to the
                    // container, so negative modes need both container and layoutParams to be
                    // supplied.
                    WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
                    shopHomeView.setLayoutParams(layoutParams);
                    shopHomeView.setData((BaseActivity) context, actionItem, shopHomeResult);
                    container.addView(shopHomeView);
                }
            } else {
                ActionDispatcher.showAlert((Activity) context, shopHomeResult.status.message, shopHomeResult.status);
            }
        } else {
            ActionDispatcher.showAlert((Activity) context, context.getString(2131165199), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(homeResult);
    }

    public ShopHomeLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is constructed, before execute is called.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    private ShopHomeResult loadShopHome() {
        try {
            Context ctx = this.context;
            String params = actionItem.actionParam;
            // For action parameters "sid=3", the URL is the base URL plus "/weshop/shop/wsindex.",
            // the extension, "?sid=3" and then the common parameters.
            String url = new StringBuilder(UrlBuilder.getBaseUrl(ctx, "")).append("/weshop/shop/wsindex.").append(UrlBuilder.extension).append("?").append(params).append(UrlBuilder.getCommonParams(ctx)).toString();
            shopHomeResult = new ShopHomeResult(HttpClient.request(ctx, url, 0, true, false));
        } catch (Exception ex) {
            ex.printStackTrace();
            loadingDialog.dismiss();
        }
        return shopHomeResult;
    }
}
