/*
 * Chrome client that forwards the page's load progress to the viewer activity, scaling the 0..100
 * value by 100 so that 100 becomes 10000, the top of Activity.setProgress's range.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3679244.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {

    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        this.activity.setProgress(newProgress * 100);
    }
}
