/*
 * Loads content for the content view in the background. It fetches the current page through the
 * API client, then posts the result to the UI handler, or shows an action dialog when the result
 * reports failure. The loading flag keeps a second run from starting while one is in progress.
 */
package unnamed;

import cn.zhui.client3679244.view.ContentShowView;

public final class ContentLoadTask implements Runnable {
	final ContentShowView contentView;

	public ContentLoadTask(ContentShowView contentView) {
		this.contentView = contentView; 
	}
	
	@Override
	public final void run() {
		try {
			// A run that starts while loading is already true does nothing.
			if (!this.contentView.loading) {
				ApiClient.log("AppDebug",
						"screenwidth" + contentView.screenwidth + ":");
				this.contentView.loading = true;
				// Page 1 starts a fresh HTML buffer; later pages keep the existing one.
				if (this.contentView.CurrentPage == 1) {
					this.contentView.webcontent = new StringBuilder();
				}

				// NoOptimize and NightMode are read again from prefs on every run, so a toggle
				// only needs to store the value and start this task.
				int noOptimize = this.contentView.prefs.getInt("NoOptimize", 0);
				this.contentView.NightMode = this.contentView.prefs.getBoolean(
						"NightMode", false);
				this.contentView.contentshowInfo = ApiClient.loadContentShow(this.contentView.context, this.contentView.actionInfo.id,
						this.contentView.actionInfo.type, this.contentView.url,
						this.contentView.actionInfo.param,
						this.contentView.CurrentPage, noOptimize, this.contentView.NavID,
						this.contentView.Refresh, this.contentView.screenwidth, contentView.actionInfo,this.contentView.Refresh == "1");
				// Refresh is reset to "0" once the request is made, so later page loads are not
				// sent as refreshes.
				this.contentView.Refresh = "0";
				this.contentView.progressDialog.dismiss();
				ApiClient.log("AppDebug", "EndLoadingHtml");
				
				if (!this.contentView.contentshowInfo.actionInfo.success) {
					this.contentView.progressDialog.dismiss();
					ActionInfo actionInfo2 = this.contentView.contentshowInfo.actionInfo;
					this.contentView.GetActionDialog(this.contentView.context, actionInfo2);
				}else {
					// Showing the result is posted to the handler because this code runs off the
					// UI thread.
					this.contentView.mHandler.post(new ContentLoadedTask(this));
					this.contentView.loading = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.contentView.loading = false;
			this.contentView.progressDialog.dismiss();
			// The error is shown through the handler for the same reason.
			this.contentView.mHandler.post(new LoadErrorTask(this,e));
		}
	}
}
