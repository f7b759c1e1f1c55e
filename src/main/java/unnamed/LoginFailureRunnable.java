/*
 * Runs on the UI thread after a failed phone login and briefly toasts the response's status
 * message. That message is either the server's or the network-error string set by LoginRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
   private LoginRunnable task;
   private LoginResponse response;


   LoginFailureRunnable(LoginRunnable task, LoginResponse response) {
      this.task = task;
      this.response = response;
   }


   public final void run() {
      Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.statusInfo.message, Toast.LENGTH_SHORT).show();
   }
}
