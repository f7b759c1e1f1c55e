/*
 * Hides the ad layout on the PhoneGap activity's handler: it starts a one-second alpha fade from
 * opaque to transparent, sets the layout GONE and counts down the ad latch that start-up waits on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3679244.PhoneGap;

public final class AdvFadeOutRunnable
    implements Runnable
{

    private PhoneGap gap;

    public AdvFadeOutRunnable(PhoneGap phonegap)
    {
        super();
        gap = phonegap;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        gap.advLayout.startAnimation(alphaanimation);
        gap.advLayout.setVisibility(View.GONE);
        PhoneGap.getAdvLatch().countDown();
    }
}
