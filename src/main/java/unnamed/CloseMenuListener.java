/*
 * Closes the activity's options menu on click. Returning false leaves the click unconsumed, so the
 * menu's normal handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class CloseMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public CloseMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	} 
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		this.contentView.context.closeOptionsMenu();
		return false;
	}
}
