/*
 * Hosts a Baidu MapView as the whole screen and forwards lifecycle calls to it. Resume and state
 * saving go to the view directly, pause goes through CListMapPauseHelper, restoring goes through
 * CListMapRestorer, and the view is destroyed before the activity. The view is kept in a static
 * field so those helpers can reach it through getMapView.
 */
package cn.zhui.client3679244.view;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.mapapi.map.MapView;

import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestorer;

/** The list map (Baidu map view): pauses with the screen and gets its state back when restored. */
public class CListMapView extends Activity
{
  /**
   * Each onCreate replaces it, so it holds the most recently created activity's view.
   */
  private static MapView mapView;

  public static MapView getMapView()
  {
    return mapView;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mapView = new MapView(this);
    setContentView(mapView);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    mapView.onResume();
  }

  @Override
  protected void onPause()
  {
    new CListMapPauseHelper(this).pause();
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle out)
  {
    super.onSaveInstanceState(out);
    mapView.onSaveInstanceState(out);
  }

  @Override
  protected void onRestoreInstanceState(Bundle state)
  {
    super.onRestoreInstanceState(state);
    new CListMapRestorer(this).restoreState(state);
  }

  @Override
  protected void onDestroy()
  {
    mapView.destroy();
    super.onDestroy();
  }
}
