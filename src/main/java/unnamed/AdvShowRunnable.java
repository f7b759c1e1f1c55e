/*
 * Builds the full-screen ad overlay on the handler thread. It sets the root view, creates a
 * centred vertical layout in the configured background colour and adds it to the ad container.
 * Types 0 and 1 add an image view and start AdvImageLoadTask with the configured image URL; any
 * other type counts down the image latch at once. When touch-to-close is set, a touch anywhere on
 * the layout closes the ad.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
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
        startup.gap.advLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startup.gap.advLayout.setGravity(Gravity.CENTER);
        startup.gap.advLayout.setOrientation(LinearLayout.VERTICAL);
        startup.gap.advLayout.setBackgroundColor(startup.gap.advConfig.backgroundColor);
        if(startup.gap.advConfig.touchToClose)
            startup.gap.advLayout.setOnTouchListener(new AdvTouchListener(this));
        switch(startup.gap.advConfig.type)
        {
        case 0:
        case 1:
            startup.gap.advImage = new ImageView(startup.gap);
            startup.gap.advImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            startup.gap.advLayout.addView(startup.gap.advImage);
            // The layout is added while the image view is still empty; the picture appears only
            // when the load task finishes.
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
