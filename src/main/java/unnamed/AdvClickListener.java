/*
 * Click handler for the ad image: it runs the first configured action, cancels the pending hide
 * runnable, hides the ad layout and counts down the ad latch so start-up can go on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.PhoneGap;

final class AdvClickListener
    implements android.view.View.OnClickListener
{

    private AdvImageLoadTask task;

    AdvClickListener(AdvImageLoadTask advimageloadtask)
    {
        task = advimageloadtask;
    }

    public final void onClick(View view)
    {
        // With an empty action list the click does nothing and the pending hide stays in place.
        if(task.items.size() > 0)
        {
            ActionDispatcher.dispatch(task.activity, (ActionItem)task.items.get(0), null);
            task.activity.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(task.activity));
            task.activity.advLayout.setVisibility(View.GONE);
            PhoneGap.getAdvLatch().countDown();
        }
    }
}
