/*
 * Login button handler: it hides the soft keyboard attached to the code input, then starts
 * LoginRunnable on a new thread so the network login stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
   final WeShopLoginView loginView;


   public PhoneLoginClickListener(WeShopLoginView view) {
      this.loginView = view;
   }


   public final void onClick(View view) {
      WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
      (new Thread(new LoginRunnable(this))).start();
   }
}
