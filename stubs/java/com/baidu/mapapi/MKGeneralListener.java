// Stand-in for the Baidu map SDK's (2.x) general listener, com.baidu.mapapi.MKGeneralListener, which
// cannot be had from a registry: the network and key-permission callbacks BMapManager reports to.
package com.baidu.mapapi;

public interface MKGeneralListener
{
  void onGetNetworkState(int error);

  void onGetPermissionState(int error);
}
