/*
 * Loads the URL from the launching intent's "url" extra into the PhoneGap activity; the extra is
 * null when it is absent.
 */
package unnamed;

import cn.zhui.client3679244.PhoneGap;

final class StartUrlRunnable
    implements Runnable
{

    private AdvStartupRunnable startup;

    StartUrlRunnable(AdvStartupRunnable startup)
    {
        this.startup = startup;
    }

    public final void run()
    {
        PhoneGap.loadUrl(startup.gap, startup.gap.getIntent().getStringExtra("url"));
    }
}
