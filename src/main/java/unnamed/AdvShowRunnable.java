package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3679244.PhoneGap;

final class AdvShowRunnable
    implements Runnable
{

    final AdvStartupRunnable startup;

    AdvShowRunnable(AdvStartupRunnable advstartuprunnable)
    {
        startup = advstartuprunnable;
    }

    public final void run()
    {
        startup.gap.setContentView(PhoneGap.getRootView(startup.gap));
        startup.gap.advLayout = new LinearLayout(startup.gap);
        startup.gap.advLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        startup.gap.advLayout.setGravity(17);
        startup.gap.advLayout.setOrientation(1);
        startup.gap.advLayout.setBackgroundColor(startup.gap.advConfig.backgroundColor);
        if(startup.gap.advConfig.touchToClose)
            startup.gap.advLayout.setOnTouchListener(new AdvTouchListener(this));
        switch(startup.gap.advConfig.type)
        {
        case 0: // '\0'
        case 1: // '\001'
            startup.gap.advImage = new ImageView(startup.gap);
            startup.gap.advImage.setLayoutParams(new android.view.ViewGroup.LayoutParams(-2, -2));
            startup.gap.advLayout.addView(startup.gap.advImage);
            PhoneGap.getAdvContainer(startup.gap).addView(startup.gap.advLayout);
            (new AdvImageLoadTask(startup.gap, startup.gap, startup.gap.advImage, startup.gap.advConfig.actions)).execute(new String[] {
                startup.gap.advConfig.imageUrl
            });
            break;

        default: // no picture to load: the start-up thread goes on
            PhoneGap.getImageLatch().countDown();
            break;
        }
    }
}
