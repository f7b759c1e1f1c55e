// Stand-in for Google Play services maps' com.google.android.gms.maps.model.LatLng, which cannot be
// had from a registry: a latitude and longitude pair.
package com.google.android.gms.maps.model;

public final class LatLng
{
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude)
  {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
