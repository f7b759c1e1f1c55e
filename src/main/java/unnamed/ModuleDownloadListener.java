/*
 * Intercepts web view downloads by asking the user first: a dialog on the current activity offers
 * confirm and cancel buttons, and the confirm listener receives the download URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener
{
    public ModuleDownloadListener(ModulePageView pageView)
    {
    }

    @Override
    public final void onDownloadStart(final String str, String ua, String da, String mt, long cl) {
    	new AlertDialog.Builder(MyApplication.currentActivity)
                .setIcon(2130837672)
                .setTitle(2131165224)
                .setMessage(2131165373)
                .setPositiveButton(2131165221, new ModuleDownloadConfirmListener(this, str))
                .setNegativeButton(2131165222, new ModuleDownloadCancelListener(this))
                .show();
    }
}
