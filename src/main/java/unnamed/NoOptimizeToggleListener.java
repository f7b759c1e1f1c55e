/*
 * Toggles NoOptimize in the htmlshow preferences, updates the menu title, and reloads content from
 * page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class NoOptimizeToggleListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NoOptimizeToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = this.contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		int i = p.getInt("NoOptimize", 0);
		// (i + 1) % 2 turns 0 into 1 and 1 into 0; any other stored value also lands on 0 or 1,
		// for example 2 becomes 1.
		i = (i + 1) % 2;
		e.putInt("NoOptimize", i);
		e.commit();
		item.setTitle(i == 0 ? contentView.context.getString(2131165330)
				: contentView.context.getString(2131165329));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
