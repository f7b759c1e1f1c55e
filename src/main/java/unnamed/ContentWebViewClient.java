/*
 * WebViewClient for a ContentShowView that keeps the view's own back and forward history, sets the
 * forward button image, and routes clicked links through ApiClient.parseUrl. Parsing decides
 * between reloading the view's content on a background thread, dispatching an ActionItem from the
 * ActionGroup, letting the WebView load the URL itself, or consuming the click. Load errors are
 * posted to the view's handler so the UI reacts on its own thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3679244.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    private ActionGroup callbacks;

    public ContentWebViewClient(ContentShowView view, ActionGroup group) {
        this.contentView = view;
        this.callbacks = group;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();

    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        this.contentView.mHandler.post(new LoadErrorRunnable(this, description));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap facIcon) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A new navigation clears forward history. While IsOrgURL is set, a URL is pushed unless
        // it both contains "Jump.aspx?" and starts with the base URL.
        if (!isReload) { // 非重新加载时清空forward
            this.contentView.historyforward.clear();

            if (this.contentView.IsOrgURL) {
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlBuilder.getBaseUrl(view.getContext(), ""))) {
                    this.contentView.historyback.push(new HistoryItem(url, false, true));
                }
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");

        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

        // Picks the forward button image: the first when historyforward has at most one entry and
        // the WebView cannot go forward, the second otherwise.
        if (this.contentView.historyforward.size() <= 1 && !this.contentView.webView.canGoForward()) {
            this.contentView.forward.setImageResource(2130837608);
        } else {
            this.contentView.forward.setImageResource(2130837607);
        }

        super.onPageFinished(view, url);

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        UrlAction urlaction = ApiClient.parseUrl(this.contentView.context, url);

        // Stored before branching, because doUpdateVisitedHistory reads IsOrgURL to decide whether
        // to push the URL onto historyback.
        this.contentView.IsOrgURL = urlaction.isOriginalUrl;

        if (urlaction.needsReload) {

            if (!urlaction.url.equals("")) {
                this.contentView.url = urlaction.url;
            }
            if (!urlaction.navId.equals("")) {
                this.contentView.NavID = urlaction.navId;
            }

            new Thread(this.contentView.loadContent).start();
            this.contentView.mHandler.post(new LoadStartRunnable(this));
        } else if (urlaction.type == ActionType.ACTION) {

            // The index arrives as a string. An out-of-range index dispatches nothing, but the
            // click is still consumed by returning true.
            if (this.callbacks.actions.size() > Integer.parseInt(urlaction.index)) {
                ActionItem action = (ActionItem) this.callbacks.actions.get(Integer.parseInt(urlaction.index));

                ActionDispatcher.dispatch(this.contentView.context, action, null);
            }
        } else if (urlaction.isOriginalUrl) {

            super.shouldOverrideUrlLoading(view, url);
            // Returning false lets the WebView load the original URL itself.
            return false;
        } else if (urlaction.type == ActionType.ACTIONGROUP) {
            int number = Integer.parseInt(urlaction.index);
            ApiClient.parseUrl(this.contentView.context, "actionitems:" + number);
            return true;

        }
        return true;
    }

}
