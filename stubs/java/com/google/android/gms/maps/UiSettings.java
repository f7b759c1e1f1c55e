// Stand-in for Google Play services maps' com.google.android.gms.maps.UiSettings, which cannot be
// had from a registry: keeps the compass setting.
package com.google.android.gms.maps;

public final class UiSettings
{
  private boolean compass;

  public void setCompassEnabled(boolean enabled)
  {
    compass = enabled;
  }

  public boolean isCompassEnabled()
  {
    return compass;
  }
}
