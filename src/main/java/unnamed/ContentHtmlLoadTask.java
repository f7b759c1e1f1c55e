/*
 * Pushes the content view's generated HTML into its web view with network image loading blocked,
 * logging before and after the call. Any exception is silently dropped.
 */
package unnamed;

import cn.zhui.client3679244.view.ContentShowView;

public final class ContentHtmlLoadTask implements Runnable {
	private ContentShowView contentView;
	
	public ContentHtmlLoadTask(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final void run() {
		try {
			contentView.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.log("AppDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("", contentView.getHtml(),
					"text/html", "utf-8", "");
			ApiClient.log("AppDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
