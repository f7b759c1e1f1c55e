/*
 * Intercepts web view downloads and asks for confirmation on the current activity. Confirming
 * hands the URL to DownloadConfirmListener, and cancelling goes to DownloadCancelListener. The web
 * view passed to the constructor is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
	public DownloadStartListener(InnerWebView wed) {

	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373).setPositiveButton(
						2131165221, new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this))
				.show();
	}
}
