/*
 * Fetches the receiver addresses for the management view. A successful status carrying data is
 * stored on the view and shown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

public final class LoadAddressesTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView mgtView;
  
  public LoadAddressesTask(WeShopReceiverAddressMgtView view)
  {
    mgtView = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      AddressListResult result = ApiClient.loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(mgtView));
      if (result.status.success)
      {
        // A successful status without data leaves the view unchanged.
        if (result.hasData)
        {
          WeShopReceiverAddressMgtView.setAddressResult(mgtView, result);
          WeShopReceiverAddressMgtView.showAddresses(mgtView);
        }
        return;
      }
      // An unsuccessful status shows an alert with the status message, built on the UI thread; its
      // dismiss listener receives this task.
      WeShopReceiverAddressMgtView.getActivity(mgtView).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView)).setIcon(2130837672).setTitle(2131165224).setMessage(result.status.message).setNeutralButton(2131165225, new AddressMgtErrorDismissListener(this)).show());
      return;
    }
    catch (Exception e)
    {
      // Exceptions are only printed, and no dialog appears.
      e.printStackTrace();
    }
  }
}
