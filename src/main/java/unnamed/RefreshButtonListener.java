/*
 * Passes each click on the refresh button to the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public RefreshButtonListener(ContentShowView contentView) {
		this.contentView = contentView;
	} 
	
	@Override
	public final void onClick(View view) {
		this.contentView.refresh();
	}
}
