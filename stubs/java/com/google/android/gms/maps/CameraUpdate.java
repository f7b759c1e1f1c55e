// Stand-in for Google Play services maps' com.google.android.gms.maps.CameraUpdate, which cannot be
// had from a registry: where the camera is asked to go.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
  public final LatLng target;
  public final float zoom;

  CameraUpdate(LatLng target, float zoom)
  {
    this.target = target;
    this.zoom = zoom;
  }
}
