package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

/**
 * Reloads the header data after any result for request 60234, whatever the result code, but only
 * while the reload flag is set.
 */
public final class ReloadOnResultListener
  implements ActivityResultListener
{
  final WeShopPersonalCenterView view;
  
  public ReloadOnResultListener(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    view = paramWeShopPersonalCenterView;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && (WeShopPersonalCenterView.needsReload(view)))
    {
      // The flag is cleared before the thread starts, so a second result does not start another
      // reload.
      WeShopPersonalCenterView.setNeedsReload(view, false);
      new Thread(new ReloadTask(this)).start();
    }
  }
}
