// Stand-in for the Baidu map SDK's (2.x) engine, com.baidu.mapapi.BMapManager, which cannot be had
// from a registry. init() reports a missing network to the listener (error 2, as the SDK's
// network-connect error) and otherwise succeeds; it checks no key.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager
{
  private final Context context;

  public BMapManager(Context context)
  {
    this.context = context;
  }

  public boolean init(String key, MKGeneralListener listener)
  {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (info == null || !info.isConnected())
    {
      if (listener != null)
        listener.onGetNetworkState(2);
      return false;
    }
    return true;
  }

  public void destroy()
  {
  }
}
