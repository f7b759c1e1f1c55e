/*
 * Keeps the send-code button disabled during a countdown. onPreExecute disables the button, and
 * the background loop publishes the remaining seconds once per second down to 0. Each update
 * replaces the "#" placeholder in the countdown string with that number, and onPostExecute
 * re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {
   private WeShopLoginView loginView;


   SendCodeCountdownTask(WeShopLoginView loginView) {
      this.loginView = loginView;
   }


   protected final Object doInBackground(Object[] params) {
      return this.countdown((Integer[])params);
   }

   protected final void onPostExecute(Object result) {
      WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
      WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.send_phone_code);
   }

   protected final void onProgressUpdate(Object[] values) {
      Integer[] seconds = (Integer[])values;
      WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.send_phone_code_countdown).replace("#", String.valueOf(seconds[0])));
   }

   protected final void onPreExecute() {
      WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
   }

   private Void countdown(Integer ... seconds) {
      // For example, a start of 60 publishes 61 values, from 60 down to 0, and sleeps after each
      // one, so about 61 seconds pass.
      for(int remaining = seconds[0].intValue(); remaining >= 0; --remaining) {
         Integer[] progress = new Integer[]{Integer.valueOf(remaining)};
         this.publishProgress(progress);

         try {
            Thread.sleep(1000L);
         } catch (InterruptedException e) {
            // An interrupt only cuts that one sleep short; the loop carries on.
            e.printStackTrace();
         }
      }

      return null;
   }
}
