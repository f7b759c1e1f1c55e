/*
 * Posted to the handler after the image wait, it asks PhoneGap to build the main content for the
 * shared activity.
 */
package unnamed;

import cn.zhui.client3679244.PhoneGap;

final class AdvFinishRunnable
    implements Runnable
{

    private AdvStartupRunnable startup;

    AdvFinishRunnable(AdvStartupRunnable advstartuprunnable)
    {
        startup = advstartuprunnable;
    }

    public final void run()
    {
        PhoneGap.initContent(startup.gap);
    }
}
