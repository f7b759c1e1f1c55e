/*
 * Reports a failed send-code request on the UI thread by passing its message to the login view's
 * showMessage. The message is either the server's or the network-error string.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopLoginView;

final class ShowSendCodeResultRunnable implements Runnable {
   private SendPhoneCodeRunnable task;
   private ActionInfo result;


   ShowSendCodeResultRunnable(SendPhoneCodeRunnable task, ActionInfo result) {
      this.task = task;
      this.result = result;
   }


   public final void run() {
      WeShopLoginView.showMessage(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), this.result.message);
   }
}
