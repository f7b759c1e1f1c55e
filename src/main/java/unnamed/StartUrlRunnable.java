package unnamed;

import cn.zhui.client3679244.PhoneGap;

final class StartUrlRunnable
    implements Runnable
{

    private AdvStartupRunnable startup;

    StartUrlRunnable(AdvStartupRunnable advstartuprunnable)
    {
        startup = advstartuprunnable;
    }

    public final void run()
    {
        String s = startup.gap.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(startup.gap, s);
    }
}
