package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

/**
 * Fetches the receiver addresses and stores and shows them when the status succeeds and data is
 * present.
 */
public final class LoadAddressesTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView mgtView;
  
  public LoadAddressesTask(WeShopReceiverAddressMgtView paramWeShopReceiverAddressMgtView)
  {
    mgtView = paramWeShopReceiverAddressMgtView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      AddressListResult localAddressListResult = ApiClient.loadReceiverAddresses((Context)WeShopReceiverAddressMgtView.getActivity(mgtView));
      if (localAddressListResult.status.success)
      {
        if (localAddressListResult.hasData)
        {
          WeShopReceiverAddressMgtView.setAddressResult(mgtView, localAddressListResult);
          WeShopReceiverAddressMgtView.showAddresses(mgtView);
        }
        // A successful status without data returns here with nothing stored and no dialog.
        return;
      }
      // An unsuccessful status shows its message in a one-button alert.
      WeShopReceiverAddressMgtView.getActivity(mgtView).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(mgtView)).setIcon(2130837672).setTitle(2131165224).setMessage(localAddressListResult.status.message).setNeutralButton(2131165225, new AddressMgtErrorDismissListener(this)).show());
      return;
    }
    catch (Exception localException)
    {
      // Exceptions are only printed, so the screen keeps its current content.
      localException.printStackTrace();
    }
  }
}
