/*
 * Background fetch of user info, started by UserInfoActivityResultListener. On success it posts
 * UserInfoUpdateTask to the view's handler, so the views change on that handler's thread.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3679244.view.WeShopUserInfoView;

/**
* 加载信息线程任务
* 
*/
final class UserInfoLoadTask implements Runnable {

	final UserInfoActivityResultListener listener;

	UserInfoLoadTask(UserInfoActivityResultListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			UserInfoResponse response = ApiClient.getUserInfo(
					(Context) WeShopUserInfoView.getActivity(this.listener.userInfoView));

			// A failed response or an exception changes nothing beyond a stack trace, and the
			// views keep their old state.
			if (response.result.success) {
				WeShopUserInfoView.getHandler(this.listener.userInfoView).post(new UserInfoUpdateTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
