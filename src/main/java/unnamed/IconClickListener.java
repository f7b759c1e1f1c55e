/*
 * Click listener for the hint icon. When the icon task holds at least one action item, it
 * dispatches the first one, removes the pending hide task from the activity handler and hides the
 * hint at once; with an empty list a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {

    private IconLoadTask task;


    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        if(this.task.items.size()>0) {
            ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(this.task.activity));
            HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
        }
    }

}
