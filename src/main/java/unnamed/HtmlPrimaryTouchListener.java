/*
 * Touch listener that drags the touched view vertically together with the bottom panel and, on a
 * tap, acts as a back control. On a tap the web view goes back a page if it can; otherwise an exit
 * confirmation is shown. It shares the drag start Y, dragging and moved flags on HtmlModeActivity
 * with HtmlPanelTouchListener and uses the same 5 px threshold and clamping. The result is true
 * only for a tap that navigated back.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.HtmlModeActivity;
import cn.zhui.client3679244.R;

final class HtmlPrimaryTouchListener implements View.OnTouchListener {

    /**
     * Package-visible so ExitConfirmListener can reach the activity through it.
     */
    final HtmlModeSetup holder;

    HtmlPrimaryTouchListener(HtmlModeSetup holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setDragStartY(this.holder.host.activity, (int)event.getRawY());
            HtmlModeActivity.setDragging(this.holder.host.activity, true);
            HtmlModeActivity.setMoved(this.holder.host.activity, false);
            break;
            case MotionEvent.ACTION_UP:
            if(!HtmlModeActivity.isMoved(this.holder.host.activity)) {
                if(this.holder.host.activity.webView.canGoBack()) {
                    this.holder.host.activity.webView.goBack();
                    result = true;
                }
                else {
                    // The dialog's buttons go to ExitConfirmListener, which ends the process, and
                    // to ExitCancelListener; the result stays false.
                    new AlertDialog.Builder(this.holder.host.activity).setIcon(R.drawable.alert).setTitle(R.string.hint).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
                    result = false;
                }
            }
            else {
                // After a drag, UP only clears dragging and returns false, so neither navigation
                // nor the dialog follows.
                HtmlModeActivity.setDragging(this.holder.host.activity, false);
                return result;
            }
            break;
            case MotionEvent.ACTION_MOVE:
            // A finger moving from raw Y 500 to 480 gives stepY -20, which shifts a view at
            // 700..760 to 680..740.
            int stepY = (int)event.getRawY() - HtmlModeActivity.getDragStartY(this.holder.host.activity);
            int viewLeft = v.getLeft();
            int panelLeft = HtmlModeActivity.getBottomPanel(this.holder.host.activity).getLeft();
            int newTop = v.getTop() + stepY;
            int viewRight = v.getRight();
            int panelRight = HtmlModeActivity.getBottomPanel(this.holder.host.activity).getRight();
            int newBottom = v.getBottom() + stepY;
            if(HtmlModeActivity.isDragging(this.holder.host.activity)) {
                if((Math.abs(newTop - v.getTop()) > 5) || (Math.abs(newBottom - v.getBottom()) > 5)) {
                    if(newTop < 0) {
                        newTop = 0;
                        newBottom = v.getHeight() + 0;
                    }
                    // The bottom limit is applied after the top clamp, so a view taller than
                    // getMaxBottom ends with a negative top.
                    if(newBottom > (HtmlModeActivity.getMaxBottom(this.holder.host.activity))) {
                        newBottom = HtmlModeActivity.getMaxBottom(this.holder.host.activity);
                        newTop = newBottom - v.getHeight();
                    }
                    v.layout(viewLeft, newTop, viewRight, newBottom);
                    // The bottom panel keeps its own left and right but takes the view's new top
                    // and bottom, so the two stay aligned.
                    HtmlModeActivity.getBottomPanel(this.holder.host.activity).layout(panelLeft, newTop, panelRight, newBottom);
                    HtmlModeActivity.setDragStartY(this.holder.host.activity, (int)event.getRawY());
                    HtmlModeActivity.setMoved(this.holder.host.activity, true);
                }
            }
            break;
            default:
            break;
        }

        return result;
    }
}
