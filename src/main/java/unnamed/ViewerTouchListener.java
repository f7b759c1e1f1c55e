/*
 * Touch listener that shows the viewer controls on any touch event and returns false, so the
 * touched view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class ViewerTouchListener implements android.view.View.OnTouchListener {

    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controls.show();
        return false;
    }
}
