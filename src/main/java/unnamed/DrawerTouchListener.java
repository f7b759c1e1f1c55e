/*
 * Moves the personal-center header by changing its top margin, using the touch tracker's deltaY.
 * While deltaY is negative during a move, the header follows half the drag and a release hint
 * appears past -100. On release, onPullReleased runs past that threshold, and a DrawerSlideTask is
 * started with the remaining distance.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class DrawerTouchListener
  implements View.OnTouchListener
{
  private WeShopPersonalCenterView view;
  
  public DrawerTouchListener(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // Past -100, the release is handed to the view; otherwise the hint is simply hidden.
      if (WeShopPersonalCenterView.getTouchTracker(view).deltaY < -100)
        WeShopPersonalCenterView.onPullReleased(view);
      else
        WeShopPersonalCenterView.getReleaseHint(view).setVisibility(View.GONE);
    }
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
    if ((WeShopPersonalCenterView.getTouchTracker(view).deltaY < 0) && (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      if (WeShopPersonalCenterView.getTouchTracker(view).deltaY < -100)
        WeShopPersonalCenterView.getReleaseHint(view).setVisibility(View.VISIBLE);
      // With 150 dp converted to P pixels, a deltaY of -60 gives a margin of -(P - 30). Integer
      // division truncates, so -61 also gives -30.
      params.setMargins(0, -(NetworkUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) + WeShopPersonalCenterView.getTouchTracker(view).deltaY / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderView(view).setLayoutParams(params);
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE))
    {
      // The remaining distance is 150 dp minus the margin's size. A margin of -(P - 30) gives 30,
      // which is passed together with a step of -10.
      int i = NetworkUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(view).getLayoutParams()).topMargin);
      new DrawerSlideTask(view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
    }
    // Returns false so the event is not consumed.
    return false;
  }
}
