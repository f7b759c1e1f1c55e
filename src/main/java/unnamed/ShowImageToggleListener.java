/*
 * Toggles ShowImg in the htmlshow preferences, updates the menu title, and reloads content from
 * page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class ShowImageToggleListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public ShowImageToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences p = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		// With no stored value the default is 1, so the first click stores 0.
		int i = p.getInt("ShowImg", 1);
		i = (i + 1) % 2;
		e.putInt("ShowImg", i);
		e.commit();
		item
				.setTitle(i == 0 ? contentView.context.getString(2131165331)
						: contentView.context.getString(2131165332));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
