/*
 * Background job started by LogoutClickListener that calls the logout endpoint and reads the
 * StatusInfo object of the reply. It then posts LogoutSuccessRunnable or LogoutFailureRunnable to
 * the options activity's handler.
 */
package unnamed;

import cn.zhui.client3679244.OptionListActivity;

final class LogoutTask implements Runnable {

	final LogoutClickListener owner;
	LogoutTask(LogoutClickListener logoutClickListener) {
		owner = logoutClickListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity context = owner.owner.owner.activity;
			// The query starts with "?" followed directly by the common parameters.
			String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context);
			ActionInfo result = new ActionInfo (HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
			// Only the success flag of StatusInfo decides which runnable is posted.
			if (result.success) {
				owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(this));
				// 注销成功进行的操作
			}else {
				owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			// A network or parse error is reported as a failed logout.
			e.printStackTrace();
			owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
		
	}

}
