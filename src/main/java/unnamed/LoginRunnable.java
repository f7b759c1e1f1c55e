/*
 * Performs a phone-plus-code login on a worker thread. It URL-encodes both inputs, builds the
 * login URL from UrlBuilder, and wraps the HTTP result in a LoginResponse. On success it stores
 * the user and login string in static fields and marks the app logged in, then posts
 * LoginSuccessRunnable. Otherwise LoginFailureRunnable carries the status message to the UI
 * thread.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.MyApplication;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopLoginView;

import java.net.URLEncoder;

import org.json.JSONObject;

final class LoginRunnable implements Runnable {
   final PhoneLoginClickListener listener;


   LoginRunnable(PhoneLoginClickListener listener) {
      this.listener = listener;
   }


   public final void run() {
      try {
         BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
         // Encoding stops characters such as '&' or '+' in the input from breaking the query
         // string.
         String phone = URLEncoder.encode(WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString(), "UTF-8");
         String code = URLEncoder.encode(WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString(), "UTF-8");
         String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + UrlBuilder.extension + "?phone=" + phone + "&code=" + code + UrlBuilder.getCommonParams(activity);
         LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
         if(response.statusInfo.success) {
             // The static login state is set here on the worker thread before the UI post, so it
             // is already in place when the success runnable runs.
             MyApplication.loginUser = response.user;
             UrlBuilder.loginString = response.loginString;
             MyApplication.isLoggedIn = true;
             WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, response));
         } else {
        	 WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailureRunnable(this, response));
         }
      } catch (Exception e) {
    	  // A network or parse error is shown as a failed login.
    	  e.printStackTrace();
    	  // An empty JSON object yields a response object whose message is then overwritten with
    	  // the network-error string.
    	  LoginResponse failed = new LoginResponse(new AgentResult(new JSONObject()));
    	  failed.statusInfo.message = WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.network_error);
    	  WeShopLoginView.getUiHandler(this.listener.loginView).post(new LoginFailureRunnable(this, failed));
      }

   }
}
