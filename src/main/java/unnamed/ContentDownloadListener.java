/*
 * Intercepts WebView downloads for a ContentShowView by asking the user first: it shows a
 * confirmation dialog whose positive button hands the URL to DownloadConfirmListener and whose
 * negative button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
    private ContentShowView contentView;

    public ContentDownloadListener(ContentShowView view) {
        this.contentView = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on the current application activity, while the view's own context
        // only supplies the message string.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(this.contentView.context.getString(2131165373))
                .setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }

}
