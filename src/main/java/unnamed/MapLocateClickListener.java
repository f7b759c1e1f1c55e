/*
 * Click handler for the location button of a CListGMapView. It posts the toggle work to the view's
 * handler instead of running it inside the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CListGMapView;

/**
 * 用户定位按钮动作监听器
 */
public final class MapLocateClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so MapLocateRunnable can reach the map view.
   */
  final CListGMapView mapView;

  public MapLocateClickListener(CListGMapView mapView)
  {
    this.mapView = mapView;
  }

  public final void onClick(View v)
  {
    this.mapView.handler.post(new MapLocateRunnable(this));
  }
}
