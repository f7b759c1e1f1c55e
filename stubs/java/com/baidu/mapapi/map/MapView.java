// Stand-in for the Baidu map SDK's (2.x) map view, com.baidu.mapapi.map.MapView, which cannot be
// had from a registry: a plain grey view that draws no map. It keeps the lifecycle calls it gets
// (paused, the state last restored) so the code around it runs as with the SDK.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
  private boolean paused;
  private Bundle restored;

  public MapView(Context context)
  {
    super(context);
    setBackgroundColor(0xffdddddd);
  }

  public void onPause()
  {
    paused = true;
  }

  public void onResume()
  {
    paused = false;
  }

  public void onSaveInstanceState(Bundle out)
  {
    out.putBoolean("mapview", true);
  }

  public void onRestoreInstanceState(Bundle state)
  {
    restored = state;
  }

  public void destroy()
  {
  }

  public boolean isPaused()
  {
    return paused;
  }

  public Bundle getRestoredState()
  {
    return restored;
  }
}
