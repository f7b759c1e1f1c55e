package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Drags the header with the pull and slides it back on release or an outside touch.
 */
public final class DrawerTouchListener
  implements View.OnTouchListener
{
  private WeShopPersonalCenterView view;
  
  public DrawerTouchListener(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    view = paramWeShopPersonalCenterView;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // actions: 1 = up, 2 = move, 4 = outside
    if (paramMotionEvent.getAction() == 1)
    {
      // On release, a deltaY below -100 triggers the pull action. A shorter pull only hides the
      // hint.
      if (WeShopPersonalCenterView.getTouchTracker(view).deltaY < -100)
        WeShopPersonalCenterView.onPullReleased(view);
      else
        WeShopPersonalCenterView.getReleaseHint(view).setVisibility(8);
    }
    LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
    if ((WeShopPersonalCenterView.getTouchTracker(view).deltaY < 0) && (paramMotionEvent.getAction() == 2))
    {
      if (WeShopPersonalCenterView.getTouchTracker(view).deltaY < -100)
        WeShopPersonalCenterView.getReleaseHint(view).setVisibility(0);
      // The top margin starts at -150 dp and follows half the drag. For example, with 150 dp = 300
      // px and deltaY = -200, the margin is -(300 - 100) = -200. deltaY / 2 truncates toward zero.
      localLayoutParams.setMargins(0, -(NetworkUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) + WeShopPersonalCenterView.getTouchTracker(view).deltaY / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderView(view).setLayoutParams(localLayoutParams);
    }
    else if ((paramMotionEvent.getAction() == 1) || (paramMotionEvent.getAction() == 4))
    {
      // i is how much of the 150 dp header is showing, for example 300 - 200 = 100 px.
      int i = NetworkUtils.dipToPx(WeShopPersonalCenterView.getContext(view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(view).getLayoutParams()).topMargin);
      new DrawerSlideTask(view).execute(new Integer[] { Integer.valueOf(i), Integer.valueOf(-10) });
    }
    // Returning false leaves the event unconsumed, so the touched view still handles it.
    return false;
  }
}
