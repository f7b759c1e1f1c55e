/*
 * Replaces the web view's JavaScript alert with a native dialog on the current activity that shows
 * the alert message and one negative button. It returns true, so the web view shows no dialog of
 * its own. It cancels the JsResult at once, so the script goes on without waiting for the user to
 * close the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.MyWebChromeClient;
import cn.zhui.client3679244.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient
{
    public JsAlertChromeClient(WeShopAroundDetailView view, WebChromeClient client)
    {
        super(client);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
        .setTitle(2131165224)
        .setMessage(message)
        .setNegativeButton(2131165225, new AlertCancelListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        result.cancel();
        return true;
    }
}
