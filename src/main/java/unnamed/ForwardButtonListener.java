/*
 * Moves the content view forward in its history on each click, with no check of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public ForwardButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	} 
	
	@Override
	public final void onClick(View view) {
		this.contentView.forward();
	}
}
