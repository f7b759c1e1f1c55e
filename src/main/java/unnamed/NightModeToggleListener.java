/*
 * Flips the NightMode flag in the htmlshow preferences, changes the menu title to match, and
 * reloads from page 1 on a new thread. commit writes synchronously, so the new value is stored
 * before the reload starts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class NightModeToggleListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NightModeToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		boolean b = p.getBoolean("NightMode", false);
		e.putBoolean("NightMode", !b);
		e.commit();
		// The title is chosen from the new value, !b.
		item.setTitle(!b ? contentView.context.getString(2131165333)
				: contentView.context.getString(2131165334));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
