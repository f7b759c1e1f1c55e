/*
 * Reloads the module page when the load callback fires, calling ModulePageView.reload just as
 * ModuleLoadCallback does.
 */
package unnamed;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleReloadCallback implements LoadCallback
{
    private ModulePageView view;
    
    public ModuleReloadCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onLoad()
    {
        ModulePageView.reload(view);
    }
}
