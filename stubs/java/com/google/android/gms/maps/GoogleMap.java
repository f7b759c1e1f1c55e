// Stand-in for Google Play services maps' com.google.android.gms.maps.GoogleMap, which cannot be had
// from a registry: draws nothing; keeps the my-location setting, the UI settings and the camera
// update it was last given.
package com.google.android.gms.maps;

public final class GoogleMap
{
  private final UiSettings uiSettings = new UiSettings();
  private boolean myLocation;
  private CameraUpdate camera;

  public void setMyLocationEnabled(boolean enabled)
  {
    myLocation = enabled;
  }

  public boolean isMyLocationEnabled()
  {
    return myLocation;
  }

  public UiSettings getUiSettings()
  {
    return uiSettings;
  }

  public void animateCamera(CameraUpdate update)
  {
    camera = update;
  }

  public CameraUpdate getCamera()
  {
    return camera;
  }
}
