/*
 * Shows the action dialog for a failed module load result on the page's activity; ModuleLoadTask
 * posts it to the page's handler, so the dialog is built on the UI thread rather than the loader
 * thread.
 */
package unnamed;

import cn.zhui.client3679244.view.ModulePageView;

final class ModuleActionDialogRunnable implements Runnable
{
    private ModuleLoadTask loadTask;
    private ActionInfo loadResult;
    
    ModuleActionDialogRunnable(ModuleLoadTask loadTask, ActionInfo loadResult)
    {
        this.loadTask = loadTask;
        this.loadResult = loadResult;
    }
    
    @Override
    public final void run()
    {
        loadTask.view.showActionDialog(ModulePageView.getActivity(loadTask.view), loadResult);
    }
}
