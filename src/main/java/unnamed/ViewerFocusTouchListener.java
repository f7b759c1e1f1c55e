/*
 * Touch listener that shows the viewer controls on every touch and, on down or up, gives the
 * touched view focus if it lacks it. Returning false lets the view handle the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class ViewerFocusTouchListener implements android.view.View.OnTouchListener {

    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controls.show();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            if(!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }

        return false;
    }
}
