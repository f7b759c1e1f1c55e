// Stand-in for the socket push service of an outside push SDK (cn.zhui.push.TuisongService), which
// cannot be had: a plain Service that LocalSettingsActivity starts and stops when PushType says
// "socket". It does nothing else.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
