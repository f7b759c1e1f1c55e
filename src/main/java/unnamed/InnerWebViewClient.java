/*
 * Connects the inner web view to page events. It records visited URLs in the view's historyback
 * stack, posts load errors and the finished page's title through mHandler, cancels pages with SSL
 * errors, and decides which link clicks the web view loads itself.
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

import cn.zhui.client3679244.view.InnerWebView;

import java.util.Iterator;

public final class InnerWebViewClient extends WebViewClient {

	final InnerWebView webView;
	public InnerWebViewClient(final InnerWebView wv) {
		this.webView = wv;
	}

	@Override
	public final void onReceivedError(final WebView view, int errorCode,
			String description, String failingUrl) {
		// Only the error description is passed on to the task run on the handler.
		this.webView.mHandler.post(new ReceivedErrorTask(this, description));
	}

	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Cancelling stops the load of a page whose certificate check failed; no prompt is shown.
		paramSslErrorHandler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView paramWebView,
			String url, boolean isReload) {
		// Every URL is pushed except a Jump.aspx URL under the app's base URL. For example, a
		// Jump.aspx link on another host is still recorded.
		if ((url.indexOf("Jump.aspx?") < 0)
				|| (!url.startsWith(UrlBuilder.getBaseUrl(paramWebView.getContext(),
						""))))
			this.webView.historyback.push(new HistoryItem(url, false, true));
	}

	@Override
	public final void onPageFinished(final WebView paramWebView, String paramString) {
		// Turns network images back on after ContentHtmlLoadTask blocked them before loading.
		paramWebView.getSettings().setBlockNetworkImage(false);
		this.webView.OrgTitle = paramWebView.getTitle();
		// A null title becomes empty, so OrgTitle is never null after a page finishes.
		if (this.webView.OrgTitle == null)
			this.webView.OrgTitle = "";
		this.webView.mHandler.post(new PageTitleTask(this));
		// Asks the cookie manager to write cookies from this page to storage.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		// parseUrl classifies the link; its result decides whether the web view loads the link or
		// the app takes over.
		UrlAction urlAction = ApiClient.parseUrl(this.webView.context, url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri localUri = Uri.parse(url);
			Intent localIntent = new Intent("android.intent.action.VIEW",
					localUri);
			Iterator localIterator = this.webView.context.getPackageManager().queryIntentActivities(localIntent,
					0).iterator();
			// Open the link in the Taobao app when it is installed
			while (localIterator.hasNext()) {
				ResolveInfo localResolveInfo = (ResolveInfo) localIterator
						.next();
				if (!localResolveInfo.activityInfo.packageName
						.equals("com.taobao.taobao"))
					continue;
				localIntent.setPackage(localResolveInfo.activityInfo.packageName);
				this.webView.context.startActivity(localIntent);
				break;
			}
			// Returning false lets the web view load the redirect URL too, whether or not an app
			// was started.
			return false;
		} else {
			if (urlAction.isOriginalUrl) {
				super.shouldOverrideUrlLoading(webView, url);
				// Original URLs are left to the web view to load normally.
				return false;
			}
			if (urlAction.type == ActionType.ACTIONGROUP) {
				// Integer.parseInt throws NumberFormatException if the index is not numeric.
				int i = Integer.parseInt(urlAction.index);
				ApiClient
						.parseUrl(this.webView.context, "actionitems:"
								+ i);
			}
		}
		// Any other URL is consumed here, so the web view does not navigate to it.
		return true;
	}
}
