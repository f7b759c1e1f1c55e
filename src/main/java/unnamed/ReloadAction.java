/*
 * LoadCallback whose onLoad reloads the page currently shown in the content view's web view.
 */
package unnamed;

import cn.zhui.client3679244.view.ContentShowView;

public final class ReloadAction implements LoadCallback {
	private ContentShowView contentView;
	
	public ReloadAction(ContentShowView contentView) {
		this.contentView = contentView;
	} 
	
	@Override
	public final void onLoad() {
		this.contentView.webView.reload();
	}
}
