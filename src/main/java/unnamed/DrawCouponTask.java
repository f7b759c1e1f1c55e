package unnamed;

import android.content.Context;

import cn.zhui.client3679244.MyCouponActivity;
import cn.zhui.client3679244.R;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends a coupon code off the UI thread. An exception is logged and reported as a network error.
 */
public final class DrawCouponTask implements Runnable {

	final MyCouponActivity activity;
	private String couponCode;
	public DrawCouponTask(MyCouponActivity activity, String code) {
		this.activity = activity;
		this.couponCode = code;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(activity);
			// The code is added to the query URL-encoded, as the user typed it.
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(couponCode) + UrlBuilder.getCommonParams(context);
			DrawCouponResponse response = new DrawCouponResponse(HttpClient.request(context, url, 0, true, false));
			// Success and failure both post a runnable that closes the progress dialog.
			if (response.status.success) {
				// coupon drawn successfully
				MyCouponActivity.getHandler(activity).post(new DrawCouponSuccessRunnable(this, response));
			} else {
				MyCouponActivity.getHandler(activity).post(new DrawCouponFailureRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			DrawCouponResponse failed = new DrawCouponResponse(new AgentResult(new JSONObject()));
			failed.status.message = activity.getString(R.string.network_error);
			MyCouponActivity.getHandler(activity).post(new DrawCouponFailureRunnable(this, failed));
		}
	}

}
