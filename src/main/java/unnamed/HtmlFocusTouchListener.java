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
        // Any touch hides the menu and restores both panels, but only when panels are enabled and
        // the menu is visible.
        if(this.holder.host.activity.state.showPanels) {
            if(HtmlModeActivity.getMenuView(this.holder.host.activity).getVisibility() == 0) {
                HtmlModeActivity.getMenuView(this.holder.host.activity).setVisibility(8);
                HtmlModeActivity.getTopPanel(this.holder.host.activity).setVisibility(0);
                HtmlModeActivity.getBottomPanel(this.holder.host.activity).setVisibility(0);
            }
        }

        switch(event.getAction()) {
            // DOWN and UP take focus so the view can get keyboard input; returning false lets the
            // touch still reach it.
            case 0:
            case 1:
            if(!v.hasFocus()) {
                v.requestFocus();
            }
        }

        return false;
    }

}
