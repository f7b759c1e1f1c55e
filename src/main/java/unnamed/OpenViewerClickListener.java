/*
 * Click listener that opens ImageViewerActivity with the dialog's source id as the SourceID extra.
 * It then finishes the dialog activity, so the dialog does not stay beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ImageViewDialogActivity;
import cn.zhui.client3679244.ImageViewerActivity;

public final class OpenViewerClickListener implements android.view.View.OnClickListener {

    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
