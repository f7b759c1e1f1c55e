/*
 * Opens the content view's web URL with an ACTION_VIEW intent, so another app such as a browser
 * handles it; nothing happens when webUrl is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class OpenInBrowserListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public OpenInBrowserListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
			// startActivity throws ActivityNotFoundException if no installed app can view the URL.
			contentView.context.startActivity(intent);
		}
		return false;
	}
}
