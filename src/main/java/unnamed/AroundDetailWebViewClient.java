/*
 * Controls the WebView that shows coupon details. Load errors become toasts on the UI thread,
 * certificate errors stop the load, and finished pages turn network images back on and persist
 * cookies. Clicked links go either to the WebView itself or to the app's own URL handling in
 * ApiClient.parseUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3679244.view.WeShopAroundDetailView;

import java.util.List;

/**
 * 优惠券优惠详情浏览WebViewClient
 */
public final class AroundDetailWebViewClient extends WebViewClient {
    /**
     * Package-private so AroundDetailErrorToast can reach the detail view's activity.
     */
    final WeShopAroundDetailView detailView;

    public AroundDetailWebViewClient(WeShopAroundDetailView aroundDetailView) {
    	this.detailView = aroundDetailView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
    	// 获取不到服务器信息时，发生的错误的Toast提示信息
        WeShopAroundDetailView.getUiHandler(this.detailView).post(new AroundDetailErrorToast(this, description));
    }

    @TargetApi(8)
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                         SslError error) {
        // 证书校验失败时不继续加载
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String description) {
        // Network images are allowed again once the page is finished; CookieSyncManager.sync then
        // writes the session cookies to storage.
        view.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, description);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	boolean handled = true;
        // parseUrl runs for every URL, including the redirect case below that ignores its result.
        UrlAction urlAction = ApiClient.parseUrl(WeShopAroundDetailView.getActivity(this.detailView), url);
        
        if (url.startsWith("http://redirect.simba.taobao.com")) {
        	// 优惠券优惠详情点击 与淘宝页面链接时
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only an installed activity from the one package checked below is launched directly;
            // the method still returns false, so the WebView also loads the link itself.
            List<ResolveInfo> resolveInfoItems = WeShopAroundDetailView.getActivity(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
            
            for (ResolveInfo resolveInfo : resolveInfoItems) {
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
                    break;
                }
            }
            
            return false;
        }

        if (urlAction.isOriginalUrl) {
        	// 由WebView自行加载该链接
            super.shouldOverrideUrlLoading(view, url);
            handled = false;
        } else if (urlAction.type == ActionType.ACTIONGROUP) {
            // For an action group the index must be a decimal number: index "12" becomes the URL
            // "actionitems:12", which goes back to parseUrl. A non-numeric index throws
            // NumberFormatException.
            int actionType = Integer.parseInt(urlAction.index);
            ApiClient.parseUrl(WeShopAroundDetailView.getActivity(this.detailView),
                      "actionitems:" + actionType);
        }
        
        return handled;
    }
}
