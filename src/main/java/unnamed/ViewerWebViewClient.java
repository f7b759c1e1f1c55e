/*
 * Web view client for the image viewer that reports a load error with a long toast: the
 * failed-to-load text, a colon and the error description. When a page finishes, it only defers to
 * the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3679244.ImageViewerActivity;
import cn.zhui.client3679244.R;

public final class ViewerWebViewClient extends WebViewClient {

    private ImageViewerActivity activity;

    public ViewerWebViewClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
       Toast.makeText(this.activity, this.activity.getString(R.string.failed_to_load_image) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
