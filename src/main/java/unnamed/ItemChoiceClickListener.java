/*
 * Handles a choice in a list dialog built from an ActionInfo. Positions below the action count
 * dispatch that action, and the position right after them reruns the detail view's load task on a
 * new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3679244.view.CommodityDetailPageView;

public final class ItemChoiceClickListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView detailView;
    private ActionInfo data;
    private Context context;
    private CharSequence[] items;

    public ItemChoiceClickListener(CommodityDetailPageView view, ActionInfo info, Context context, CharSequence[] sequences) {
        this.detailView = view;
        this.data = info;
        this.context = context;
        this.items = sequences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 3 actions, which values 0 to 2 dispatch an action and 3 starts a reload.
        if (which < this.data.actions.size()) {
            ActionDispatcher.dispatch(this.context, this.data.actions.get(which), null);
        } else if (which == this.data.actions.size() && !this.data.noRetry) {
            new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
        } else {
            CharSequence[] sequences = this.items;
        }
    }

}
