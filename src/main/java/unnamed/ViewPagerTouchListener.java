/*
 * Passes each touch to the activity first. The sliding layout then takes gestures only when there
 * is no gallery or the gallery shows its first item.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3679244.view.WeShopDetailPageView;

public final class ViewPagerTouchListener
  implements TouchListener
{
  private WeShopDetailPageView pageView;

  public ViewPagerTouchListener(WeShopDetailPageView pageView)
  {
    this.pageView = pageView;
  }

  @Override
  public final void onTouchEvent(MotionEvent event)
  {
    WeShopDetailPageView.getActivity(this.pageView).handleTouch();
    // Gallery item 2 turns sliding off, and item 0 turns it back on.
    if ((WeShopDetailPageView.hasGallery(this.pageView)) && (WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition() != 0))
    {
      WeShopDetailPageView.getActivity(this.pageView).slidingLayout.setTouchable(false);
      return;
    }
    WeShopDetailPageView.getActivity(this.pageView).slidingLayout.setTouchable(true);
  }
}
