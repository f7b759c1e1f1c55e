package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

/**
 * Reloads the address list only when request 60234 returns result code 10003. Other codes leave
 * the list as it is.
 */
public final class AddressMgtResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView mgtView;
  
  public AddressMgtResultListener(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView)
  {
    mgtView = paramWeShopReceiverAddressMgtView;
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && (paramInt2 == 10003))
      WeShopReceiverAddressMgtView.reloadAddresses(mgtView);
  }
}
