/*
 * Background job that requests update info and then posts to the options activity's handler. On
 * success it posts an UpdateDialogRunnable carrying a message built from the current and new
 * version strings, plus the download URL. Otherwise it posts an UpdateResultRunnable with the
 * result, and on any exception an UpdateErrorRunnable with that exception.
 */
package unnamed;

import cn.zhui.client3679244.OptionListActivity;
import cn.zhui.client3679244.R;

final class UpdateCheckTask implements Runnable {

	final CheckUpdateClickListener owner;
	UpdateCheckTask(CheckUpdateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity context = owner.owner.activity;
			String url = UrlBuilder.getBaseUrl(context, "") + "/utility/Update." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context);
			UpdateInfo result = new UpdateInfo(HttpClient.request(context, url, 0, true, true));
			
			// The message is three lines joined by "\n", each label followed by a full-width colon
			// and then its value.
			if (result.status.success) {
				// update info received, show the versions
				String updateMessage = owner.owner.activity.getString(R.string.title_new_version) + "：" 
						+ owner.owner.activity.getString(R.string.android) + "\n"
						+ owner.owner.activity.getString(R.string.cur_version) + "：" 
						+ result.currentVersion + "\n"
						+ owner.owner.activity.getString(R.string.new_version) + "："
						+ result.newVersion;
				String downloadUrl = result.downloadUrl;
				owner.owner.activity.handler.post(new UpdateDialogRunnable(this, updateMessage, downloadUrl));
			} else {
				owner.owner.activity.handler.post(new UpdateResultRunnable(this, result));
			}
		} catch (Exception e) {
			owner.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}


	
}
