/*
 * Touch listener that drags the touched view vertically together with the top panel and treats a
 * touch without movement as a tap. Drag start Y, the moved flag and the dragging flag live on
 * HtmlModeActivity and are shared with HtmlPrimaryTouchListener, which drags the bottom panel the
 * same way. DOWN records the start, MOVE shifts both views and advances the start, and UP reads
 * moved before clearing dragging. Every event returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.HtmlModeActivity;

final class HtmlPanelTouchListener implements View.OnTouchListener {

    private HtmlModeSetup holder;

    HtmlPanelTouchListener(HtmlModeSetup holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            // Raw Y is screen-relative, so the distance stays correct while the view moves under
            // the finger.
            HtmlModeActivity.setDragStartY(this.holder.host.activity, (int)event.getRawY());
            HtmlModeActivity.setMoved(this.holder.host.activity, false);
            HtmlModeActivity.setDragging(this.holder.host.activity, true);
            return false;
            case MotionEvent.ACTION_UP:
            // On a tap, the menu is shown and both panels are hidden, unless the menu is already visible.
            if(!HtmlModeActivity.isMoved(this.holder.host.activity)) {
                if(HtmlModeActivity.getMenuView(this.holder.host.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getMenuView(this.holder.host.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getTopPanel(this.holder.host.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getBottomPanel(this.holder.host.activity).setVisibility(View.GONE);
                }
            }
            // Dragging is cleared on every UP, tap or drag, so later MOVE events do nothing until
            // the next DOWN.
            HtmlModeActivity.setDragging(this.holder.host.activity, false);
            return false;
            case MotionEvent.ACTION_MOVE:
            // stepY is the finger travel since the last applied move: start 300 and now 312 gives
            // 12, aiming a view at 100..160 at 112..172.
            int stepY = (int)event.getRawY() - HtmlModeActivity.getDragStartY(this.holder.host.activity);
            int panelLeft = HtmlModeActivity.getTopPanel(this.holder.host.activity).getLeft();
            int viewLeft = v.getLeft();
            int newTop = v.getTop() + stepY;
            int panelRight = HtmlModeActivity.getTopPanel(this.holder.host.activity).getRight();
            int viewRight = v.getRight();
            int newBottom = v.getBottom() + stepY;
            if(HtmlModeActivity.isDragging(this.holder.host.activity)) {
                // Uses the same 5 px threshold as the primary listener; a drag sets the moved flag,
                // so its UP opens no menu.
                if((Math.abs(newTop - v.getTop()) > 5) || (Math.abs(newBottom - v.getBottom()) > 5)) {
                    // Pins the top edge at 0 and keeps the height, so a 60 px view spans 0..60.
                    if(newTop < 0)  {
                        newTop = 0;
                        newBottom = v.getHeight() + 0;
                    }
                    // Pins the bottom at getMaxBottom and keeps the height, so with max 800 and
                    // height 60 the view spans 740..800. This check runs second, so it wins if
                    // both edges are out.
                    if(newBottom > (HtmlModeActivity.getMaxBottom(this.holder.host.activity))) {
                        newBottom = HtmlModeActivity.getMaxBottom(this.holder.host.activity);
                        newTop = newBottom - v.getHeight();
                    }
                    v.layout(viewLeft, newTop, viewRight, newBottom);
                    HtmlModeActivity.getTopPanel(this.holder.host.activity).layout(panelLeft, newTop, panelRight, newBottom);
                    // Moving the start to the current Y counts only new travel, and steps of 5 px
                    // or less leave it unchanged, so small steps add up until they pass the
                    // threshold.
                    HtmlModeActivity.setDragStartY(this.holder.host.activity, (int)event.getRawY());
                    HtmlModeActivity.setMoved(this.holder.host.activity, true);
                }
            }
            break;
            default:
            break;
        }
        return false;
    }
}
