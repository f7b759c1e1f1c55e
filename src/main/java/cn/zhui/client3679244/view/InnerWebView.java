package cn.zhui.client3679244.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.Stack;

import cn.zhui.client3679244.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DownloadStartListener;
import unnamed.InnerWebChromeClient;
import unnamed.HistoryItem;
import unnamed.InnerWebViewClient;
import unnamed.UrlBuilder;

/**
 * A web page inside the app: the action's address (a server path under the base URL) in a web
 * view whose links run actions, whose uploads go through a chooser and whose title becomes the
 * page's title.
 */
public class InnerWebView extends FrameLayout implements ActivityResultListener
{
  public Activity context;
  public Handler mHandler = new Handler();
  public Stack<HistoryItem> historyback = new Stack<HistoryItem>();
  public String OrgTitle = "";
  public ValueCallback mUploadMessage;
  public WebView webView;

  public InnerWebView(Activity context, ActionItem item)
  {
    super(context);
    this.context = context;
    CookieSyncManager.createInstance(context);
    webView = new WebView(context);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setGeolocationEnabled(true);
    webView.setWebViewClient(new InnerWebViewClient(this));
    webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
    webView.setDownloadListener(new DownloadStartListener(this));
    addView(webView, -1, -1);
    if (context instanceof BaseActivity)
      ((BaseActivity) context).activityResultListener = this;
    String url = item.requestUrl;
    if (!url.startsWith("http"))
      url = UrlBuilder.getBaseUrl(context, item.server) + (url.startsWith("/") ? "" : "/") + url;
    webView.loadUrl(url);
  }

  /** A picked file (request 1) goes to the page's file input. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode != 1 || mUploadMessage == null)
      return;
    mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    mUploadMessage = null;
  }
}
