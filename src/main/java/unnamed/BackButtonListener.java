/*
 * Handles the back button by stepping back in the content view's history while more than one entry
 * remains; otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public BackButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	} 

	@Override
	public final void onClick(final View v) {
		if (this.contentView.historyback.size() > 1) {
			this.contentView.back();
		} else {
			this.contentView.context.finish();
		}
	}
}
