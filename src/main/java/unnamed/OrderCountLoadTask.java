package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
 * 载入订单数量线程类
 */
public final class OrderCountLoadTask implements Runnable {
	final WeShopUserInfoView userInfoView;

	public OrderCountLoadTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
			// The URL has the shape base + "/weshop/order/wsordernumber." + extension + "?" +
			// common params.
			String url = new StringBuilder().append(
					UrlBuilder.getBaseUrl(activity, "")).append(
					"/weshop/order/wsordernumber.").append(
					UrlBuilder.extension).append("?").append(
					UrlBuilder.getCommonParams(activity)).toString();
			OrderCountResponse response = new OrderCountResponse(
					HttpClient.request(activity, url, 0, true, false));

			// On success the counts are applied through the handler. On failure the server message
			// goes to showError, and on an exception the network error does. Neither changes the
			// loading view.
			if (response.result.success) {
				WeShopUserInfoView.getHandler(this.userInfoView).post(
						new OrderCountUpdateTask(this, response));
			} else {
				WeShopUserInfoView.showError(this.userInfoView,
						WeShopUserInfoView.getActivity(this.userInfoView),
						response.result.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView),
					WeShopUserInfoView.getActivity(this.userInfoView).getString(cn.zhui.client3679244.R.string.network_error));
		}
	}
}
