/*
 * Runnable posted to the detail view's UI handler to report a WebView load error as a long toast.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopAroundDetailView;

/**
 * 优惠券详情显示时，WebView出现错误时的Toast任务提示信息
 */
final class AroundDetailErrorToast implements Runnable {
    private AroundDetailWebViewClient client;
    private String message;

    AroundDetailErrorToast(AroundDetailWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @TargetApi(8)
    public final void run() {
        // The text is the loading_error1 string, then ": ", then the description passed in; the
        // activity is reached through the client's detailView field.
        Toast.makeText(WeShopAroundDetailView.getActivity(this.client.detailView),
                       WeShopAroundDetailView.getActivity(this.client.detailView).getString(R.string.loading_error1) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
