/*
 * Handles a choice in the action dialog of ModulePageView, where the item index picks the outcome.
 * An index below the action count dispatches that action. The index equal to the count starts the
 * module load task on a new thread, unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3679244.view.ModulePageView;

public final class ModuleActionClickListener implements DialogInterface.OnClickListener
{
    private ModulePageView view;
    private ActionInfo loadResult;
    private Context context;
    private CharSequence[] items;
    
    public ModuleActionClickListener(ModulePageView view, ActionInfo loadResult, Context context, CharSequence[] items)
    {
        this.view = view;
        this.loadResult = loadResult;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // With 2 actions, items 0 and 1 dispatch and item 2 is the retry entry.
        if (which < loadResult.actions.size())
            ActionDispatcher.dispatch(this.context, loadResult.actions.get(which), null);
        else if ((which == loadResult.actions.size()) && (!loadResult.noRetry))
            new Thread(ModulePageView.getLoadTask(view)).start();
        else {
        	CharSequence[] items = this.items;
        }
    }
}
