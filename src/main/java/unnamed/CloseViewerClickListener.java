package unnamed;

import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

public final class CloseViewerClickListener implements android.view.View.OnClickListener {

    private ImageViewerActivity activity;

    public CloseViewerClickListener(ImageViewerActivity paramImageViewer) {
        this.activity = paramImageViewer;
    }

    @Override
    public final void onClick(View paramView) {
        // Finishes the viewer activity, returning to whatever is beneath it on the stack.
        this.activity.finish();
    }
}
