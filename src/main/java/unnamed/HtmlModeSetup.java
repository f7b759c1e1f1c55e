/*
 * Sets up the HTML mode screen when run. It resets the activity's title and sets its URL to the
 * configured home page, then registers the control buttons with the activity. It wires or hides
 * the toolbar according to config.toolbarEnabled, configures the WebView and finally loads the
 * URL. Each listener created here receives this runnable and reaches the activity through host, so
 * they all work on the same activity instance.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3679244.HtmlModeActivity;
import cn.zhui.client3679244.JavascriptInterface;
import cn.zhui.client3679244.R;

final class HtmlModeSetup implements Runnable {
	final HtmlModeHost host;

	HtmlModeSetup(HtmlModeHost host) {
		this.host = host;
	}

	public final void run() {
		host.activity.title = "";
		host.activity.url = host.activity.config.homeUrl;

		HtmlModeActivity.setControlsLayout(host.activity, (LinearLayout) host.activity.findViewById(R.id.layout_html_controls));
		HtmlModeActivity.setHomeButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_home));
		HtmlModeActivity.setRefreshButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_refresh));
		HtmlModeActivity.setPrevButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_prev));
		HtmlModeActivity.setNextButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_next));
		HtmlModeActivity.setMenuButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_menu));

		HtmlModeActivity.setExitButton(host.activity, (ImageView) host.activity.findViewById(R.id.btn_exit));
		HtmlModeActivity.getExtraButton(host.activity).setVisibility(View.GONE);
		// With the toolbar enabled, the settings, back, forward and options buttons get click
		// handlers, and the options button and the toolbar get touch handlers. Otherwise the
		// options button, the toolbar and its frame are all hidden.
		if(host.activity.config.toolbarEnabled) {
			HtmlModeActivity.getSettingsButton(host.activity).setOnClickListener(new SettingsClickListener(this));
			HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new BackClickListener(this));
			HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ForwardClickListener(this));

			HtmlModeActivity.getOptionsButton(host.activity).setOnClickListener(new OptionsClickListener(this));
			HtmlModeActivity.getOptionsButton(host.activity).setOnTouchListener(new HtmlPrimaryTouchListener(this));
			HtmlModeActivity.getToolbar(host.activity).setOnTouchListener(new HtmlPanelTouchListener(this));

		} else {
			HtmlModeActivity.getOptionsButton(host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbar(host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarFrame(host.activity).setVisibility(View.GONE);
		}

		// The WebView is stored on the activity before the settings below, because each of those
		// calls reads it back from there.
		host.activity.webView = (WebView) host.activity.findViewById(R.id.html_content_view);
		host.activity.webView.getSettings().setJavaScriptEnabled(true);
		host.activity.webView.getSettings().setSaveFormData(false);
		host.activity.webView.getSettings().setSavePassword(false);
		host.activity.webView.getSettings().setSupportZoom(false);
		host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		host.activity.webView.requestFocus(View.FOCUS_DOWN);

		host.activity.webView.getSettings().setDatabaseEnabled(true);
		host.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client wraps a default WebChromeClient. Touches and downloads on the page go
		// to their own listeners.
		host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));

		host.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		host.activity.webView.setDownloadListener(new HtmlDownloadListener(this));

		host.activity.webView.getSettings().setSupportMultipleWindows(false);

		host.activity.webView.getSettings().setUseWideViewPort(true);
		host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Page scripts reach the activity through the object exposed under the name "zhuievent".
		// This needs JavaScript, which is enabled above.
		host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");

		host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Network images are blocked before the load starts, so the page first loads without them.
		host.activity.webView.getSettings().setBlockNetworkImage(true);
		host.activity.webView.loadUrl(host.activity.url);

		// The URL that was just requested is logged.
		ApiClient.log("ZhuiDebug", host.activity.url);
	}
}
