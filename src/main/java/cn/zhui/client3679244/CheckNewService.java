/*
 * Polls the server for news from a started service. Each start command restarts a single polling
 * runnable on the main looper. Each run reads the shared preferences, schedules the next run,
 * skips the quiet hours and then fetches on a worker thread. Any news found is stored as the last
 * seen id and posted as a notification.
 */
package cn.zhui.client3679244;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

import unnamed.ApiClient;

/**
 * Background notices: while "bgnotification" is on, asks the server for news every "interval"
 * minutes and posts a notification for news (vibrating when "vibrate" is on), except in the
 * quiet hours "starttime".."endtime". News held back in quiet hours is told once they end.
 */
public class CheckNewService extends Service
{
  /**
   * Tied to the main looper, so poll runs on the main thread; the network call is handed to its
   * own thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable poll = new Runnable()
  {
    public void run()
    {
      check();
    }
  };

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // Removing before posting keeps repeated starts from stacking several polling loops.
    handler.removeCallbacks(poll);
    handler.post(poll);
    // START_STICKY asks the system to restart the service if it is killed.
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    handler.removeCallbacks(poll);
    super.onDestroy();
  }

  private SharedPreferences prefs()
  {
    return getSharedPreferences("cn.zhui.client3679244_preferences", MODE_PRIVATE);
  }

  private void check()
  {
    final SharedPreferences prefs = prefs();
    // With the setting off, the service stops and no next poll is scheduled.
    if (!prefs.getBoolean("bgnotification", false))
    {
      stopSelf();
      return;
    }
    // Falls back to 15 minutes when the stored value is not a number.
    int minutes = 15;
    try
    {
      minutes = Integer.parseInt(prefs.getString("interval", "15"));
    }
    catch (NumberFormatException e)
    {
    }
    // The next poll is booked before the quiet-hours check, so polling carries on through quiet
    // hours. For example, 30 minutes gives a delay of 1,800,000 ms.
    handler.postDelayed(poll, minutes * 60000L);
    if (isQuiet(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), prefs.getString("starttime", ""),
        prefs.getString("endtime", "")))
      return;
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          // Asks for news after the last id seen, or 0 on the first run.
          ApiClient.News news = ApiClient.checkNew(CheckNewService.this, prefs.getLong("lastNewsId", 0));
          if (news.status.success && news.count > 0)
          {
            // The new id is stored before notifying, so the same news is not reported again on the
            // next poll.
            prefs.edit().putLong("lastNewsId", news.lastId).commit();
            notifyNews(news, prefs.getBoolean("vibrate", false));
          }
        }
        catch (Exception e)
        {
          // Failures are only logged; the next scheduled poll tries again.
          ApiClient.logError("CheckNewService", "check failed", e);
        }
      }
    }).start();
  }

  /** Whether hour lies in the quiet hours start..end ("HH:00"; may wrap midnight; none when unset or equal). */
  public static boolean isQuiet(int hour, String start, String end)
  {
    // Only the first two characters, the hour, are read. For example, "22:00" to "07:00" gives
    // s=22 and e=7, which wraps past midnight, so 23 and 3 are quiet and 12 is not.
    if (start.length() < 2 || end.length() < 2)
      return false;
    int s = Integer.parseInt(start.substring(0, 2));
    int e = Integer.parseInt(end.substring(0, 2));
    // Equal hours give false, so the quiet hours are then off.
    return s < e ? hour >= s && hour < e : s > e && (hour >= s || hour < e);
  }

  private void notifyNews(ApiClient.News news, boolean vibrate)
  {
    NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    Notification.Builder b;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      // Vibrating and silent notices use separate channels because a channel's vibration setting
      // cannot be changed after creation.
      String channel = vibrate ? "news_vibrate" : "news";
      NotificationChannel c = new NotificationChannel(channel, getString(R.string.acc_news),
          NotificationManager.IMPORTANCE_DEFAULT);
      c.enableVibration(vibrate);
      nm.createNotificationChannel(c);
      b = new Notification.Builder(this, channel);
    }
    else
      b = new Notification.Builder(this);
    b.setSmallIcon(R.drawable.icon).setContentTitle(news.title).setContentText(news.message).setAutoCancel(true);
    if (vibrate)
      b.setDefaults(Notification.DEFAULT_VIBRATE);
    Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
    // Without a launch intent, the notification opens nothing when tapped.
    if (open != null)
      b.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
    // The fixed id 1 makes each new notice replace the previous one.
    nm.notify(1, b.build());
  }
}
