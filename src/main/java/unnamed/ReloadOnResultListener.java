/*
 * Starts a background reload of the user info when request 60234 returns and the view is flagged
 * for reload, whatever the result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class ReloadOnResultListener
  implements ActivityResultListener
{
  final WeShopPersonalCenterView view;
  
  public ReloadOnResultListener(WeShopPersonalCenterView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (WeShopPersonalCenterView.needsReload(view)))
    {
      // The flag is cleared before the thread starts, so a further result does not start another
      // reload until the flag is set again.
      WeShopPersonalCenterView.setNeedsReload(view, false);
      new Thread(new ReloadTask(this)).start();
    }
  }
}
