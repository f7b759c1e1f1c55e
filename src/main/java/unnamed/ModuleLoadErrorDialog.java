/*
 * Shows an error dialog for a failed module load, with the exception message as its text. The
 * retry button restarts loading and the other button finishes the activity. ModuleLoadTask posts
 * it to the page handler, so it is built on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable
{
    /**
     * Package-visible so both button listeners can reach the page through it.
     */
    final ModuleLoadTask loadTask;
    private Exception error;
    
    ModuleLoadErrorDialog(ModuleLoadTask loadTask, Exception error)
    {
        this.loadTask = loadTask;
        this.error = error;
    }
    
    @Override
    public final void run()
    {
    	new AlertDialog.Builder(ModulePageView.getActivity(loadTask.view))
        .setIcon(2130837672)
        .setTitle(2131165224)
        .setMessage(error.getMessage())
        .setPositiveButton(2131165223, new ModuleErrorRetryListener(this))
        .setNegativeButton(2131165275, new ModuleErrorFinishListener(this))
        .show();
    }
}
