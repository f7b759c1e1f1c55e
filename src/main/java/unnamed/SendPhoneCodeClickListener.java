/*
 * Checks the phone field before asking for a login code, and each rejected case gets its own long
 * toast. Valid input starts SendPhoneCodeRunnable on a new thread, plus a 60-second countdown on
 * the thread-pool executor that keeps the button disabled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopLoginView;

public final class SendPhoneCodeClickListener implements View.OnClickListener {
   final WeShopLoginView loginView;


   public SendPhoneCodeClickListener(WeShopLoginView view) {
      this.loginView = view;
   }


   public final void onClick(View view) {
      // Empty input and input that is not exactly 11 characters long get different toasts; only
      // the length is checked, not whether the characters are digits.
      if(WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
         Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.wslogin_no_phone_number, Toast.LENGTH_LONG).show();
      } else if(WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
         Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.wslogin_phone_number_format_error, Toast.LENGTH_LONG).show();
      } else {
         (new Thread(new SendPhoneCodeRunnable(this))).start();
         (new SendCodeCountdownTask(this.loginView)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
      }

   }
}
