/*
 * Runs on the UI thread after a successful login. It toasts the status message and then finishes
 * the login activity; the shared login state was already set by LoginRunnable before this was
 * posted.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
   private LoginRunnable task;
   private LoginResponse response;


   LoginSuccessRunnable(LoginRunnable task, LoginResponse response) {
      this.task = task;
      this.response = response;
   }


   public final void run() {
      Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.statusInfo.message, Toast.LENGTH_SHORT).show();
      WeShopLoginView.getActivity(this.task.listener.loginView).finish();
   }
}
