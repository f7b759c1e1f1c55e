/*
 * Requests a login code for the entered phone number on a worker thread. It URL-encodes the
 * number, builds the send-code URL from UrlBuilder and reads the StatusInfo object of the
 * response. Only a failure is reported, through ShowSendCodeResultRunnable on the UI handler. On
 * success nothing is posted, and the countdown started by the click listener is the only feedback.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeRunnable implements Runnable {
   final SendPhoneCodeClickListener listener;


   SendPhoneCodeRunnable(SendPhoneCodeClickListener listener) {
      this.listener = listener;
   }


   public final void run() {
      try {
         BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
         String phone = URLEncoder.encode(WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString(), "UTF-8");
         String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlBuilder.extension + "?phone=" + phone + UrlBuilder.getCommonParams(activity);
         // An exception is logged and shown as a network error.
         ActionInfo statusInfo = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
         if(!statusInfo.success) {
            WeShopLoginView.getUiHandler(this.listener.loginView).post(new ShowSendCodeResultRunnable(this, statusInfo));
         }
      } catch (Exception e) {
    	  e.printStackTrace();
    	  // A fresh ActionInfo here carries only the network-error message.
    	  ActionInfo failed = new ActionInfo();
    	  failed.message = WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.network_error);
    	  WeShopLoginView.getUiHandler(this.listener.loginView).post(new ShowSendCodeResultRunnable(this, failed));
      }

   }
}
