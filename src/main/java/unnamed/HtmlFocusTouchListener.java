/*
 * Touch listener for a view on the HTML mode screen. When panels are enabled in the activity
 * state, any touch closes an open menu by hiding the menu view and showing the top and bottom
 * panels again. On down or up it then gives the touched view focus if it lacks it. Returning false
 * lets the view still handle the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {

    private HtmlModeSetup holder;

    HtmlFocusTouchListener(HtmlModeSetup holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(this.holder.host.activity.state.showPanels) {
            if(HtmlModeActivity.getMenuView(this.holder.host.activity).getVisibility() == View.VISIBLE) {
                HtmlModeActivity.getMenuView(this.holder.host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getTopPanel(this.holder.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getBottomPanel(this.holder.host.activity).setVisibility(View.VISIBLE);
            }
        }

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            if(!v.hasFocus()) {
                v.requestFocus();
            }
        }

        return false;
    }

}
