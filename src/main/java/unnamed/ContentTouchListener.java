/*
 * Touch handler for a ContentShowView's web content that reveals the menu and back buttons and
 * decides whether the enclosing sliding layout may take a swipe. It records x on down and move in
 * the view's shared x1 and x2 fields. It always returns false, so the touched view still handles
 * the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ActionItem item;

    public ContentTouchListener(ContentShowView view, ActionItem item) {
        this.contentView = view;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Toolbar mode 1 keeps the toolbar, and any other mode swaps it for the menu and back
        // buttons on every touch event.
        if (this.item.toolbarMode != 1) {
            this.contentView.toolbar.setVisibility(View.GONE);
            this.contentView.menu.setVisibility(View.VISIBLE);
            this.contentView.goback.setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            this.contentView.x1 = event.getX();
            if (!v.hasFocus()) {
                v.requestFocus();
            }
        }
            break;

        case MotionEvent.ACTION_MOVE: {
            this.contentView.x2 = event.getX();
            // The sliding layout gets touches only when the content is scrolled fully left and the
            // finger moves right; e.g. x1=100, x2=150 gives -50 < 0, so it becomes touchable.
            if (v.getScrollX() == 0 && this.contentView.x1 - this.contentView.x2 < 0) {
                this.contentView.context.slidingLayout.setTouchable(true);
            } else {
                this.contentView.context.slidingLayout.setTouchable(false);
            }
        }
            break;

        case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }

        return false;
    }

}
