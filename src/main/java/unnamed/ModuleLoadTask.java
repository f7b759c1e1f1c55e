/*
 * Loads a module page's data off the UI thread and hands the outcome to ModulePageView. A loading
 * flag keeps a second run from starting while one is in progress. On success the content is shown
 * and the progress dialog dismissed. A failed status is posted to the handler as an action dialog.
 * An exception clears the flag, dismisses the progress dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleLoadTask implements Runnable
{
    final ModulePageView view;
    
    public ModuleLoadTask(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        try {
        	// A run that finds the flag already set returns at once.
        	if(!ModulePageView.isLoading(view)) {
		        ModulePageView.setLoading(view, true);
		        ModulePageView.setModuleData(view, ApiClient.loadModulePage(
		        		ModulePageView.getActivity(view), 
		        		ModulePageView.getModuleId(view), 
		        		ModulePageView.getModuleParam(view)));
		    	if (ModulePageView.getModuleData(view).status.success) {
		    		ModulePageView.showContent(view);
		    		ModulePageView.getProgressDialog(view).dismiss();
		    	 } else {
		    		 ActionInfo result = ModulePageView.getModuleData(view).status;
		    		 ModulePageView.getHandler(view).post(new ModuleActionDialogRunnable(this, result));
		    	 }
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	ModulePageView.setLoading(view, false);
        	ModulePageView.getProgressDialog(view).dismiss();
        	ModulePageView.getHandler(view).post(new ModuleLoadErrorDialog(this, e));
        }
    }
}
