/*
 * Closes the ad on any touch: it cancels the pending hide runnable, hides the layout, counts down
 * the ad latch and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.PhoneGap;

final class AdvTouchListener
    implements android.view.View.OnTouchListener
{

    private AdvShowRunnable advShow;

    AdvTouchListener(AdvShowRunnable advshowrunnable)
    {
        advShow = advshowrunnable;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        advShow.startup.gap.handler.removeCallbacks(PhoneGap.getHideAdvRunnable(advShow.startup.gap));
        advShow.startup.gap.advLayout.setVisibility(View.GONE);
        PhoneGap.getAdvLatch().countDown();
        return true;
    }
}
