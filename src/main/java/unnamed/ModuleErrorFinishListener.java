/*
 * Closes the page's activity when the user picks the finish button of the module load error
 * dialog, so the user leaves the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.ModulePageView;

final class ModuleErrorFinishListener implements DialogInterface.OnClickListener
{
    private ModuleLoadErrorDialog errorDialog;
    
    ModuleErrorFinishListener(ModuleLoadErrorDialog errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getActivity(errorDialog.loadTask.view).finish();
    }
}
