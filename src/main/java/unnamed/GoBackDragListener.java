/*
 * Lets a floating toolbar button be dragged up and down, while a plain tap acts as back. Down
 * records the start Y and enables dragging. Move shifts the button and the menu together. Up goes
 * back only when no move was applied, then disables dragging.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.view.ContentShowView;

public final class GoBackDragListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public GoBackDragListener(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen Y is used because the view itself moves during the drag, so coordinates
			// relative to the view would shift under the finger.
			this.contentView.webviewtool_y = ((int) event.getRawY());
			this.contentView.canscroll = true;
			this.contentView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// A tap without dragging acts as the back button
			if (!this.contentView.change)
				if (this.contentView.historyback.size() > 1)
					this.contentView.back();
				else
					this.contentView.context.finish();
			
			this.contentView.canscroll = false;

			break;
		case MotionEvent.ACTION_MOVE:
			// This is the change since the last applied move; webviewtool_y is reset after each
			// move so the steps do not add up twice.
			int stepY = (int) event.getRawY() - this.contentView.webviewtool_y;
			int viewLeft = v.getLeft();
			int menuLeft = this.contentView.menu.getLeft();
			int newTop = stepY + v.getTop();
			int viewRight = v.getRight();
			int menuRight = this.contentView.menu.getRight();
			int newBottom = stepY + v.getBottom();
			// newTop and newBottom both differ from the current edges by stepY, so this skips any
			// step of 5 pixels or less. A tap with slight jitter therefore still counts as a tap.
			if ((!this.contentView.canscroll)
					|| ((Math.abs(newTop - v.getTop()) <= 5) && (Math.abs(newBottom
							- v.getBottom()) <= 5))) {
				break;
			}
			// Keep the dragged view within the screen bounds
			if (newTop < 0) {
				newTop = 0;
				newBottom = newTop + v.getHeight();
			}
			// For example, with height 100 and screenHeight 800, a bottom of 830 becomes 800 and
			// the top becomes 700.
			if (newBottom > this.contentView.screenHeight) {
				newBottom = this.contentView.screenHeight;
				newTop = newBottom - v.getHeight();
			}
			v.layout(viewLeft, newTop, viewRight, newBottom);
			// The menu gets the same vertical span so it follows the button.
			this.contentView.menu.layout(menuLeft, newTop, menuRight, newBottom);
			this.contentView.webviewtool_y = ((int) event.getRawY());
			this.contentView.change = true;
		}
		// Returning false leaves the event unconsumed, so the view's own handling still sees it.
		return false;
	}
}
