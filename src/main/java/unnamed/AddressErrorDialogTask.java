/*
 * Shows an alert carrying the message of an ActionInfo, in the activity of the detail view reached
 * through the given ReceiverAddressSetDefaultRunnable. Its neutral button gets an
 * AddressErrorDismissListener that holds this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

final class AddressErrorDialogTask
  implements Runnable
{
  private ReceiverAddressSetDefaultRunnable task;
  private ActionInfo info;
  
  AddressErrorDialogTask(ReceiverAddressSetDefaultRunnable runnable, ActionInfo actionInfo)
  {
    task = runnable;
    info = actionInfo;
  }
  
  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.outer.view)).setIcon(2130837672).setTitle(2131165224).setMessage(info.message).setNeutralButton(2131165225, new AddressErrorDismissListener(this)).show();
  }
}
