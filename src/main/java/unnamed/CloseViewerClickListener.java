/*
 * Click listener that closes the image viewer by finishing the ImageViewerActivity it was built
 * with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class CloseViewerClickListener implements android.view.View.OnClickListener {

    private ImageViewerActivity activity;

    public CloseViewerClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
