/*
 * Drives the start-up sequence from a thread that may block. It decides whether the ad is due,
 * waits on the image latch and then on the ad latch, and posts each UI step to the activity
 * handler. It must not run on the handler's own thread, because posted runnables count those
 * latches down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3679244.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvStartupRunnable
    implements Runnable
{

    final PhoneGap gap;

    public AdvStartupRunnable(PhoneGap phonegap)
    {
        super();
        gap = phonegap;
    }

    public final void run()
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        SharedPreferences sharedpreferences = gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Preferences are wrapped first; the date read below and the popup date write both go
        // through this store.
        PhoneGap.setPrefs(gap, new PrefsStore(sharedpreferences));
        try
        {
            if(gap.advConfig != null)
            {
                // show the popup again only after the configured interval has passed
                Date date1 = simpledateformat.parse(PhoneGap.getPrefs(gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Example: a last popup at 10:00:00 with intervalMinutes 30 gives 10:30:00, and
                // the ad is shown only if now is later than that; with no stored date, the 1900
                // default makes it due.
                date1.setTime(date1.getTime() + gap.advConfig.intervalMinutes * 1000L * 60);
                if(date1.before(date))
                    gap.handler.post(new AdvShowRunnable(this));
                else
                    PhoneGap.getImageLatch().countDown();
            } else
            {
                PhoneGap.getImageLatch().countDown();
            }
            PhoneGap.getImageLatch().await();
            // Only a loaded image starts the hide timer and records the popup date; otherwise the
            // ad latch is released here.
            if(PhoneGap.isAdvLoaded(gap))
            {
                gap.handler.post(new AdvHideDelayRunnable(this));
                PhoneGap.getPrefs(gap).putString("LastAdvPopupDate", simpledateformat.format(date));
            } else
            {
                PhoneGap.getAdvLatch().countDown();
            }
            // Content is built before the ad wait, while the ad may still be on screen.
            gap.handler.post(new AdvFinishRunnable(this));
            PhoneGap.getAdvLatch().await();
            gap.handler.post(new StartUrlRunnable(this));
            return;
        }
        catch(Exception exception)
        {
            // A date parse or wait failure ends the sequence here, so the start URL is not loaded.
            exception.printStackTrace();
        }
    }
}
