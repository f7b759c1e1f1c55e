// Stand-in for Google Play services maps' com.google.android.gms.maps.MapView, which cannot be had
// from a registry: a plain grey view holding one stand-in GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
  private final GoogleMap map = new GoogleMap();

  public MapView(Context context)
  {
    super(context);
    setBackgroundColor(0xffdddddd);
  }

  public GoogleMap getMap()
  {
    return map;
  }
}
