// Stand-in for the Alipay plug-in's environment check (is the secure-pay plug-in there), which cannot be had
// here: it says yes, so the payment goes on to the stand-in payer, which answers unpaid.
package unnamed;

import android.app.Activity;

public class NetworkChecker
{
  public NetworkChecker(Activity activity)
  {
  }

  public boolean check()
  {
    return true;
  }
}
