package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class ViewerFocusTouchListener implements android.view.View.OnTouchListener {

    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity paramImageViewer) {
        this.activity = paramImageViewer;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Every touch shows the controls, and DOWN or UP also take focus; returning false lets the
        // view still handle the event.
        this.activity.controls.show();

        switch(paramMotionEvent.getAction()) {
            case 0:
            case 1:
            if(!paramView.hasFocus()) {
                paramView.requestFocus();
            }
            break;
        }

        return false;
    }
}
