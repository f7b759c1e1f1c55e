/*
 * Reloads the module page when the load callback fires, handing the work entirely to
 * ModulePageView.reload.
 */
package unnamed;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleLoadCallback implements LoadCallback
{
    private ModulePageView view;
    
    public ModuleLoadCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onLoad()
    {
        ModulePageView.reload(view);
    }
}
