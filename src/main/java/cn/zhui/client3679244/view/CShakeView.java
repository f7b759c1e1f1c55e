/*
 * Shows a prompt and a result line, and turns each shake of the phone into a server request.
 * ShakeDetector listens to the accelerometer while the view is attached: ShakeViewStarter starts
 * it and onDetachedFromWindow stops it. Each detected shake calls onShake, which asks the server
 * on a worker thread for the shake at the activity's source id. The reply is posted to a
 * main-looper handler, which shows an alert on failure, or shows the title and dispatches the
 * reply's action.
 */
package cn.zhui.client3679244.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.MediaReply;
import unnamed.ShakeViewStarter;

/**
 * "Shake your phone": a shake asks the server what the shake gives (by the page's source id),
 * shows its title and runs its action.
 */
public class CShakeView extends LinearLayout
{
  private final BaseActivity activity;
  private final TextView result;
  private final ShakeDetector detector = new ShakeDetector();
  /**
   * Main looper, so replies from the worker thread update the text and open dialogs on the UI
   * thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  public static ShakeDetector getShakeDetector(CShakeView v)
  {
    return v.detector;
  }

  public CShakeView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    setPadding(32, 32, 32, 32);
    TextView hint = new TextView(activity);
    hint.setTextSize(20);
    hint.setText(R.string.media_shake);
    result = new TextView(activity);
    addView(hint);
    addView(result);
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    new ShakeViewStarter(this).start();
  }

  @Override
  protected void onDetachedFromWindow()
  {
    // Unregisters before the view goes, so no sensor events arrive for a detached view.
    detector.stop();
    super.onDetachedFromWindow();
  }

  void onShake()
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        MediaReply reply = null;
        try
        {
          reply = ApiClient.loadMedia(activity, "/shake/Shake", activity.actionItem.sourceId);
        }
        catch (Exception e)
        {
          ApiClient.logError("Shake", "failed", e);
        }
        final MediaReply r = reply;
        handler.post(new Runnable()
        {
          public void run()
          {
            // A null reply means the request threw and is shown as the network error with no
            // status; a failed status shows its own message and is passed along.
            if (r == null || !r.status.success)
              ActionDispatcher.showAlert(activity, r == null ? activity.getString(R.string.network_error) : r.status.message,
                  r == null ? null : r.status);
            else
            {
              result.setText(r.title);
              ActionDispatcher.dispatch(activity, r.action, null);
            }
          }
        });
      }
    }).start();
  }

  /** Tells a shake: acceleration above 2.5 g, at most once a second. */
  public class ShakeDetector implements SensorEventListener
  {
    /**
     * Time of the last accepted shake, in milliseconds; it starts at 0, so the first strong
     * reading always clears the one-second gap.
     */
    private long last;

    public void start()
    {
      SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
      Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      // A device without an accelerometer gets no listener and so never reports a shake.
      if (sensor != null)
        sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop()
    {
      ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event)
    {
      float x = event.values[0], y = event.values[1], z = event.values[2];
      // Magnitude of the acceleration in units of g, gravity included, so a phone at rest reads
      // about 1; for example x=0, y=0, z=29.4 gives 29.4/9.81 ≈ 3.0, which is above 2.5.
      double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
      long now = System.currentTimeMillis();
      // For example, strong readings 800 ms apart count once, because 800 is not over 1000.
      if (g > 2.5 && now - last > 1000)
      {
        last = now;
        // onShake only starts a thread and returns, so the sensor callback never waits on the
        // network.
        onShake();
      }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
  }
}
