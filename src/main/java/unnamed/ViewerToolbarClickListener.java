/*
 * Click listener that toggles the image viewer's controls on each click, where the touch listeners
 * only show them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class ViewerToolbarClickListener implements android.view.View.OnClickListener {

    private ImageViewerActivity activity;

    public ViewerToolbarClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.controls.toggle();
    }
}
