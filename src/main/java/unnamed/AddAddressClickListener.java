/*
 * Opens the address editor when the add button of the receiver-address management view is tapped.
 * It starts BaseActivity with a fresh ActionItem of type 211, with IsModify and IsFirst both
 * false, under request code 60234, which AddressMgtResultListener checks for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  private AddressListSetupTask owner;
  
  AddAddressClickListener(AddressListSetupTask task)
  {
    owner = task;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getLoadingDialog(owner.mgtView).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.mgtView), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 211;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressMgtView.getActivity(owner.mgtView).startActivityForResult(intent, 60234);
    // The dialog is dismissed in the same click. startActivityForResult only queues the launch and
    // returns, so the dialog covers just the intent setup.
    WeShopReceiverAddressMgtView.getLoadingDialog(owner.mgtView).dismiss();
  }
}
