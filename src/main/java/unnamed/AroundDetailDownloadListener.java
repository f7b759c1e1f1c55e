/*
 * Intercepts downloads started from the coupon detail page and asks the user to confirm with a
 * dialog whose buttons hand off to the around-download listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopAroundDetailView;

/**
 * 优惠券详情查看下载监听器
 */
public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(WeShopAroundDetailView detailView) {
    }

    /**
     * 下载开始时调用，弹出确认下载的对话框
     */
    @Override
    public final void onDownloadStart(String url, String userAgent,
                                      String contentDisposition, String mimetype,
                                      long contentLength) {
        // The dialog is attached to whatever activity MyApplication.currentActivity holds, and
        // only the positive-button listener receives the download URL; the constructor keeps no
        // reference to the detail view.
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.icon)
        .setTitle(R.string.app_name1)
        .setMessage(R.string.download_message)
        .setPositiveButton(R.string.download_sure, new AroundDownloadPositiveListener(this, url))
        .setNegativeButton(R.string.download_cancel, new AroundDownloadNegativeListener(this))
        .show();
    }
}
