/*
 * Sets up the receiver-address management view. Its add button gets an AddAddressClickListener,
 * and its list gets a new ReceiverAddressAdapter built on the view's activity.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

public final class AddressListSetupTask
  implements Runnable
{
  /**
   * Package-visible so that AddAddressClickListener can reach the same view through its owner
   * task.
   */
  final WeShopReceiverAddressMgtView mgtView;
  
  public AddressListSetupTask(WeShopReceiverAddressMgtView view)
  {
    mgtView = view;
  }
  
  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(mgtView).setOnClickListener(new AddAddressClickListener(this));
    WeShopReceiverAddressMgtView.getListView(mgtView).setAdapter(new ReceiverAddressAdapter(mgtView, WeShopReceiverAddressMgtView.getActivity(mgtView)));
  }
}
