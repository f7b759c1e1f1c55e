/*
 * Holds process-wide state in static fields: the application instance, the activity in front, the
 * link ids, and the comment and login flags. Lifecycle callbacks keep a list of live activities in
 * creation order and keep currentActivity pointed at the last one created or resumed. finishAll
 * walks that list to close everything.
 */
package cn.zhui.client3679244;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import unnamed.AppFlagResetTask;

/** The application: the running activities, the login state and the links the server names. */
public class MyApplication extends Application
{
  public static MyApplication instance;
  /** The activity in front, the owner of dialogs that helpers open. */
  public static Activity currentActivity;
  public static String firstLinkSourceId = "";
  public static String secondLinkSourceId = "";
  public static boolean commentsDisabled;
  public static Object loginUser;
  public static boolean isLoggedIn;

  public boolean permissionGranted = true;
  private boolean running;
  private final ArrayList<Activity> activities = new ArrayList<Activity>();

  @Override
  public void onCreate()
  {
    super.onCreate();
    // Set first, so any code reaching MyApplication.instance later in startup finds it assigned.
    instance = this;
    running = true;
    new com.baidu.mapapi.BMapManager(this).init("", new unnamed.NetworkErrorListener());
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
    {
      public void onActivityCreated(Activity a, Bundle b)
      {
        activities.add(a);
        currentActivity = a;
      }

      public void onActivityResumed(Activity a)
      {
        currentActivity = a;
      }

      public void onActivityDestroyed(Activity a)
      {
        activities.remove(a);
        if (currentActivity == a)
          currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
      }

      public void onActivityStarted(Activity a) {}
      public void onActivityPaused(Activity a) {}
      public void onActivityStopped(Activity a) {}
      public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    });
  }

  public static void setRunning(MyApplication app, boolean running)
  {
    app.running = running;
  }


  /** Closes every open activity; the running flag drops once they have gone. */
  public void finishAll()
  {
    // Loops over a copy, so removals made by the destroy callback cannot disturb the iteration.
    for (Activity a : new ArrayList<Activity>(activities))
      a.finish();
    // Posted to the main looper, so the reset runs only after the current main-thread work,
    // including these finish calls, has returned.
    new Handler(Looper.getMainLooper()).post(new AppFlagResetTask(this));
  }
}
