/*
 * Moves the personal-center header upward in steps. A background loop publishes each step, and the
 * main thread applies it to the header's top margin. params[0] is the total distance and params[1]
 * the step size.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/** Slides the pulled-down header back up: execute(distance, step), one step each 10 ms. */
public final class DrawerSlideTask extends AsyncTask<Integer, Integer, Void>
{
  private final WeShopPersonalCenterView view;

  public DrawerSlideTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  protected final Void doInBackground(Integer... params)
  {
    int step = Math.abs(params[1]);
    // The last step is clipped to what is left. For example, distance 25 with step 10 publishes
    // 10, 10, then 5.
    for (int left = params[0]; left > 0; left -= step)
    {
      publishProgress(Math.min(step, left));
      try
      {
        Thread.sleep(10L);
      }
      catch (InterruptedException e)
      {
        return null;
      }
    }
    return null;
  }

  @Override
  protected final void onProgressUpdate(Integer... step)
  {
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
    int top = -NetworkUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F);
    // The margin is clamped at minus 150 dp, so further steps leave it there.
    lp.topMargin = Math.max(top, lp.topMargin - step[0]);
    WeShopPersonalCenterView.getHeaderView(view).setLayoutParams(lp);
  }
}
