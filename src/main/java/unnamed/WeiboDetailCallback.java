/*
 * Callback whose onRefresh asks the detail view's activity to show the result the view currently
 * stores, so the stored result is read when the callback fires.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

public final class WeiboDetailCallback implements ActionCallback {
	
	private WeiboDetailPageView detailView;
	
	public WeiboDetailCallback(WeiboDetailPageView weiboDetailPageView) {
		detailView = weiboDetailPageView;
	}
	
	@Override
	public final void onRefresh() {
		WeiboDetailPageView.getActivity(this.detailView).showResult(WeiboDetailPageView.getResult(this.detailView));
	}

}
