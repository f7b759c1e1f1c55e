// Stand-in for Google Play services' old location client,
// com.google.android.gms.location.LocationClient, which cannot be had from a registry: connects at
// once and answers the platform LocationManager's last known fix (GPS, else network).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient
{
  private final Context context;
  private boolean connected;

  public LocationClient(Context context)
  {
    this.context = context;
  }

  public void connect()
  {
    connected = true;
  }

  public void disconnect()
  {
    connected = false;
  }

  public boolean isConnected()
  {
    return connected;
  }

  public Location getLastLocation()
  {
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try
    {
      Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    catch (SecurityException e)
    {
      return null;
    }
  }
}
