/*
 * Shows a single-choice dialog of three text sizes with the stored size preselected;
 * TextSizeChoiceListener handles the pick. The shown dialog is stored in contentView.dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client3679244.view.ContentShowView;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;

	public TextSizeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// txtSize stores a platform text appearance style id, with Small as the default.
		int s = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE).getInt("txtSize",
				android.R.style.TextAppearance_Small);
		// Map the stored text appearance to the selected choice index
		if (s == android.R.style.TextAppearance_Small) {
			s = 0;
		} else if (s == android.R.style.TextAppearance_Medium) {
			s = 1;
		} else {
			// Any other stored value, such as Large, selects the third entry.
			s = 2;
		}
		this.contentView.dialog = new AlertDialog.Builder(this.contentView.context)
				.setIcon(2130837672).setTitle(2131165318)
				.setSingleChoiceItems(new CharSequence[] {
						this.contentView.context.getString(2131165208),
						this.contentView.context.getString(2131165209),
						this.contentView.context.getString(2131165210) }, s,
						new TextSizeChoiceListener(this)).show();
		return false;
	}
}
