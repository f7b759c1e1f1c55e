/*
 * Dialog button listener that sets up a horizontal, non-cancelable progress dialog on the
 * activity, shows it, starts ApkDownloadThread and dismisses the dialog that was clicked. The
 * download dialog is stored before the thread starts, because PayHandler updates it through the
 * activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3679244.WeShopPayActivity;

public final class UpdateDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final WeShopPayActivity activity;

    public UpdateDialogListener(WeShopPayActivity payActivity)
    {
        super();
        activity = payActivity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
        WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(2131165224));
        WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(2131165701));
        WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
        WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
        WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
        // Starting at 0 and then adding 1 shows a little progress before the first download
        // message arrives; PayHandler later sets the maximum to 100.
        WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
        WeShopPayActivity.getDownloadDialog(activity).show();
        (new ApkDownloadThread(this)).start();
        dialog.dismiss();
    }
}
