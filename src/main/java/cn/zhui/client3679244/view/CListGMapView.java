/*
 * Shows a full-screen Google map with an image button pinned to the bottom-right corner, and sends
 * the button's clicks to MapLocateClickListener, which is given this activity. The static
 * accessors let that listener reach the map, the button and the location client, and read or flip
 * the locating flag. The location client is built once in onCreate, connected in onStart and
 * disconnected in onStop, so it is connected only while the activity is started.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3679244.R;
import unnamed.MapLocateClickListener;

/** The list map on Google maps, with a "locate me" button that turns my location on and off. */
public class CListGMapView extends Activity
{
  /**
   * Bound to the main looper, so work posted here from any thread runs on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  private MapView mapView;
  private ImageButton locateButton;
  private LocationClient locationClient;
  /**
   * Starts false; only setLocating changes it, so its meaning belongs to the code that calls the
   * accessors.
   */
  private boolean locating;

  public static GoogleMap getMap(CListGMapView v) { return v.mapView.getMap(); }
  public static ImageButton getLocateButton(CListGMapView v) { return v.locateButton; }
  public static LocationClient getLocationClient(CListGMapView v) { return v.locationClient; }
  public static boolean isLocating(CListGMapView v) { return v.locating; }
  public static void setLocating(CListGMapView v, boolean locating) { v.locating = locating; }

  /** Whether a location provider (GPS or network) is on. */
  public static boolean isLocationEnabled(Context context)
  {
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // True when either provider is on; with both off the result is false.
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(this);
    mapView = new MapView(this);
    root.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    locateButton = new ImageButton(this);
    locateButton.setBackgroundResource(R.drawable.d_011c);
    locateButton.setContentDescription(getString(R.string.media_locate));
    locateButton.setOnClickListener(new MapLocateClickListener(this));
    root.addView(locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
    setContentView(root);
    // Built last in onCreate; onStart always runs after onCreate, so connect never sees it null.
    locationClient = new LocationClient(this);
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // Paired with the disconnect in onStop, so each start gets one connect and each stop one
    // disconnect.
    locationClient.connect();
  }

  @Override
  protected void onStop()
  {
    locationClient.disconnect();
    super.onStop();
  }
}
