// Stand-in for the UnionPay plug-in's assistant (startPay(activity, null, null, tn, mode) and the plug-in
// install), which cannot be had here. A billing stand-in: the plug-in is never present, so startPay answers
// -1 (the app then offers the install) and nothing is paid; installPlugin has nothing to install.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PayCheckHelper
{
  public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode)
  {
    return -1;
  }

  public static boolean installPlugin(Context context)
  {
    return false;
  }
}
