/*
 * Loads a weibo detail off the UI thread and hands the result to the UI through the view's
 * handler. The load type chooses the primary or secondary key for ApiClient.getWeiboDetail, and
 * the result is stored on the view. A failed status posts DetailActionDialogTask and closes the
 * loading dialog. Success posts AppendDetailItemsTask, which closes the dialog itself. An
 * exception is printed and closes the dialog.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
	/**
	 * Package-visible so that the posted tasks reach the view through it.
	 */
	final WeiboDetailPageView detailView;

	public WeiboDetailLoadTask(WeiboDetailPageView view) {
		this.detailView = view;
	}

	public final void run() {
		try {
			// Type 1 uses the primary key and type 2 the secondary; other values fetch nothing, so
			// the check below reads whatever detail was stored earlier.
			switch (WeiboDetailPageView.getLoadType(this.detailView)) {
			case 1:
				WeiboDetailPageView.setDetail(this.detailView, 
								ApiClient.getWeiboDetail(
										WeiboDetailPageView.getActivity(this.detailView),
										WeiboDetailPageView.getDetailId(this.detailView),
										WeiboDetailPageView.getPrimaryKey(this.detailView), false));
				break;
			case 2:
				WeiboDetailPageView.setDetail(this.detailView, 
								ApiClient.getWeiboDetail(
										WeiboDetailPageView.getActivity(this.detailView),
										WeiboDetailPageView.getDetailId(this.detailView),
										WeiboDetailPageView.getSecondaryKey(this.detailView), false));
				break;
			default:
				break;
			}
			
			if (!WeiboDetailPageView.getDetailData(this.detailView).info.success) {
				WeiboDetailPageView.getHandler(this.detailView).post(new DetailActionDialogTask(this, WeiboDetailPageView.getDetailData(this.detailView).info));

				// Only the failure path closes the dialog here; on success AppendDetailItemsTask
				// closes it after updating the list.
				WeiboDetailPageView.getLoadingDialog(this.detailView).dismiss();
			} else {
				WeiboDetailPageView.getHandler(this.detailView).post(new AppendDetailItemsTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Exceptions, for example from the request or from reading the stored detail, only
			// close the dialog; no error dialog is posted.
			WeiboDetailPageView.getLoadingDialog(this.detailView).dismiss();
		}
	}
}
