/*
 * Schedules the ad's hide runnable on the activity handler, delayed by the configured duration in
 * milliseconds, once an ad image has loaded.
 */
package unnamed;

import cn.zhui.client3679244.PhoneGap;

final class AdvHideDelayRunnable
    implements Runnable
{

    private AdvStartupRunnable startup;

    AdvHideDelayRunnable(AdvStartupRunnable advstartuprunnable)
    {
        startup = advstartuprunnable;
    }

    public final void run()
    {
        startup.gap.handler.postDelayed(PhoneGap.getHideAdvRunnable(startup.gap), startup.gap.advConfig.duration);
    }
}
