/*
 * Retries a failed module load by showing the page's progress dialog again and starting the page's
 * load task on a new thread, so the blocking load call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog errorDialog;
    
    ModuleErrorRetryListener(ModuleLoadErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getProgressDialog(errorDialog.loadTask.view).show();
        new Thread(ModulePageView.getLoadTask(errorDialog.loadTask.view)).start();
    }
}
