/*
 * Refreshes the module page when an action asks for it, passing the call straight to
 * ModulePageView.refresh.
 */
package unnamed;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleRefreshCallback implements ActionCallback
{
    private ModulePageView view;
    
    public ModuleRefreshCallback(ModulePageView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        ModulePageView.refresh(view);
    }
}
