// Stand-in for Google Play services maps' com.google.android.gms.maps.CameraUpdateFactory, which
// cannot be had from a registry.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory
{
  public static CameraUpdate newLatLngZoom(LatLng target, float zoom)
  {
    return new CameraUpdate(target, zoom);
  }
}
