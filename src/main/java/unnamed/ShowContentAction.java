/*
 * ActionCallback that, on refresh, has the hosting activity show the content view's current
 * content info.
 */
package unnamed;

import cn.zhui.client3679244.view.ContentShowView;

public final class ShowContentAction implements ActionCallback {
	private ContentShowView contentView;
	
	public ShowContentAction(ContentShowView contentView) {
		this.contentView = contentView;
	} 
	
	@Override
	public final void onRefresh() {
		this.contentView.context.showContentInfo(this.contentView.contentshowInfo);
	}
}
