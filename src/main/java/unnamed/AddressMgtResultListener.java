/*
 * Reloads the receiver-address list when the address editor returns.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView mgtView;
  
  public AddressMgtResultListener(WeShopReceiverAddressMgtView view)
  {
    mgtView = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Both codes must match. Result 10003 for request 60234 reloads, and any other pair, such as a
    // cancelled return, is ignored.
    if ((requestCode == 60234) && (resultCode == 10003))
      WeShopReceiverAddressMgtView.reloadAddresses(mgtView);
  }
}
