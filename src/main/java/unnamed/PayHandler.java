/*
 * Applies download progress messages to the activity's download dialog on the given looper. Code
 * -1 shows the error text from the message bundle, 0 sets the maximum to 100, 1 sets the percent
 * done, and 2 shows a finished message and installs the saved package. Messages are not applied
 * while the handling thread is interrupted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client3679244.WeShopPayActivity;

public final class PayHandler extends Handler
{

    private WeShopPayActivity activity;

    public PayHandler(WeShopPayActivity activity1, Looper looper)
    {
        super(looper);
        activity = activity1;
    }

    public final void handleMessage(Message message)
    {
        if(!Thread.currentThread().isInterrupted())
        {
            Log.i("msg what", String.valueOf(message.what));
            switch(message.what)
            {
            case -1:
                String s = message.getData().getString("error");
                WeShopPayActivity.getDownloadDialog(activity).setMessage(s);
                break;

            case 0:
                WeShopPayActivity.getDownloadDialog(activity).setMax(100);
                break;

            case 1:
                // Example: 512000 of 1024000 bytes gives 100*512000/1024000 = 50; integer division
                // rounds down.
                int i = (100 * activity.downloadedSize) / activity.fileSize;
                WeShopPayActivity.getDownloadDialog(activity).setProgress(i);
                break;

            case 2:
                // download finished: install the saved package
                WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(2131165699));
                // This path matches the file that ApkDownloadThread writes.
                WeShopPayActivity.installApk(activity, (new StringBuilder()).append(activity.savePath).append("/umspay.apk").toString());
                break;

            default:
                break;
            }
        }
        super.handleMessage(message);
    }
}
