/*
 * Toggles user location on a CListGMapView. When locating is on, it turns off the location layer
 * and the compass and switches the button background. Otherwise it turns them on and then either
 * opens the system location settings, if location is disabled, or animates the camera to the last
 * known position. The locating flag flips before the settings check in both cases.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3679244.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * 用户定位button返回动作线程
 */
final class MapLocateRunnable
  implements Runnable
{
  private MapLocateClickListener listener;

  MapLocateRunnable(MapLocateClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    // The locating flag decides the direction, so each tap flips the state.
    if (CListGMapView.isLocating(this.listener.mapView))
    {
      CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837788);
      CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setLocating(this.listener.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.listener.mapView).setBackgroundResource(2130837789);
      CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setLocating(this.listener.mapView, true);
      // The flag is already true at this point, even when the settings screen opens instead of the
      // camera moving.
      if (!CListGMapView.isLocationEnabled(this.listener.mapView))
      {
        this.listener.mapView.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
      }
      else if ((CListGMapView.getLocationClient(this.listener.mapView) != null) && (CListGMapView.getLocationClient(this.listener.mapView).isConnected()) && (CListGMapView.getLocationClient(this.listener.mapView).getLastLocation() != null))
      {
        // The camera moves only when the client exists, is connected and has a fix. It animates to
        // the last known fix at zoom 14.
        CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLongitude()), 14.0F));
      }
    }
  }
}
