package cn.zhui.client3679244;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client: passes progress and titles on to a delegate and sends the page's file
 * inputs to the openFileChooser overloads that subclasses override.
 */
public class MyWebChromeClient extends WebChromeClient
{
  private final WebChromeClient delegate;

  public MyWebChromeClient(WebChromeClient delegate)
  {
    this.delegate = delegate;
  }

  public void openFileChooser(ValueCallback uploadMsg)
  {
    uploadMsg.onReceiveValue(null);
  }

  public void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    openFileChooser(uploadMsg);
  }

  public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
    openFileChooser(uploadMsg, acceptType);
  }

  /** The current file input: the pick comes back as one Uri and goes on as an array. */
  @Override
  public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params)
  {
    String[] types = params == null ? null : params.getAcceptTypes();
    String accept = types == null || types.length == 0 ? "" : types[0];
    ValueCallback<Uri> one = new ValueCallback<Uri>()
    {
      public void onReceiveValue(Uri uri)
      {
        callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
      }
    };
    if (accept.startsWith("image"))
      openFileChooser(one, accept, "");
    else
      openFileChooser(one);
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    delegate.onProgressChanged(view, progress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title)
  {
    delegate.onReceivedTitle(view, title);
  }
}
