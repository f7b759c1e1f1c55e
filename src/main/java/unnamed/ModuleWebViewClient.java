/*
 * Controls the module page's web view. It logs page starts and cancels the load on any SSL error.
 * When a page finishes, it turns image loading on, shows the web view and clears the loading flag.
 * It also decides which URLs are handled outside the web view.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient
{
    private ModulePageView view;

    public ModuleWebViewClient(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        // Cancelling stops the load of a page whose certificate check failed.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url)
    {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Network images are allowed and loaded automatically once the page has finished.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(view, false);
        // Writes the in-memory cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        boolean handled = true;
        // mailto, geo and tel links go to another app through a view intent and never load in the
        // web view.
        if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(view).startActivity(intent);
        } else {
        	// Other URLs go through the app's parser; only a result marked as the original URL
        	// returns false, so the web view loads it itself.
        	UrlAction action = ApiClient.parseUrl(ModulePageView.getActivity(view), url);
        	if (action.isOriginalUrl) {
        		super.shouldOverrideUrlLoading(webView, url); 
                handled = false;
        	} else if (action.type == ActionType.ACTIONGROUP) {
        		// For an action group, the index is parsed as an integer and sent again as an
        		// actionitems URL; a non-numeric index throws NumberFormatException.
        		ApiClient.parseUrl(ModulePageView.getActivity(view), "actionitems:" + Integer.parseInt(action.index));
        	}
        }
        return handled;
    }
}
