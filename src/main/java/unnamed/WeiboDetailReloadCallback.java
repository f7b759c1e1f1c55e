/*
 * Load callback that, when onLoad fires, passes the detail view's activity to
 * WeiboDetailPageView.setResult.
 */
package unnamed;

import cn.zhui.client3679244.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements LoadCallback {

	private WeiboDetailPageView detailView;
	
	public WeiboDetailReloadCallback(WeiboDetailPageView weiboDetailPageView) {
		detailView = weiboDetailPageView;
	}
	
	@Override
	public final void onLoad() {
		WeiboDetailPageView.setResult(this.detailView, WeiboDetailPageView.getActivity(this.detailView));
	}

}
