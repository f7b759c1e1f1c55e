/*
 * Downloads the package file from the server's base URL into the activity's save path on a
 * background thread and reports through the activity's message helpers. It sends 0 before the
 * first read, 1 after every chunk with the running byte total in downloadedSize, and 2 when the
 * stream ends. Any exception sends a network error string instead.
 */
package unnamed;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{

    private UpdateDialogListener owner;

    ApkDownloadThread(UpdateDialogListener updatedialoglistener)
    {
        super();
        owner = updatedialoglistener;
    }

    public final void run()
    {
        URL url;
        HttpURLConnection httpurlconnection;
        InputStream inputstream;
        FileOutputStream fileoutputstream;
        File file;
        try
        {
            url = new URL(UrlBuilder.getBaseUrl(owner.activity, "") + "/umspaysh/upload/QMJF.apk");
            httpurlconnection = (HttpURLConnection)url.openConnection();
            inputstream = httpurlconnection.getInputStream();
            // getContentLength returns -1 when the server gives no length, and the progress
            // percentage is computed from this field.
            owner.activity.fileSize = httpurlconnection.getContentLength();
            file = new File((new StringBuilder()).append(owner.activity.savePath).append("/umspay.apk").toString());
            fileoutputstream = new FileOutputStream(file);
            // Chunks are at most 1024 bytes, so a 1 MB file sends about a thousand progress
            // messages.
            byte abyte0[] = new byte[1024];
            owner.activity.downloadedSize = 0;
            WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
            do
            {
                int i = inputstream.read(abyte0);
                if(i == -1)
                    break;
                fileoutputstream.write(abyte0, 0, i);
                WeShopPayActivity weshoppayactivity = owner.activity;
                // Adds the number of bytes actually read, which may be fewer than the buffer size.
                weshoppayactivity.downloadedSize = i + weshoppayactivity.downloadedSize;
                WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
            } while(true);
            inputstream.close();
            fileoutputstream.close();
            WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopPayActivity.sendDownloadError(owner.activity, owner.activity.getString(R.string.network_error));
        }
    }
}
