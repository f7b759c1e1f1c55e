/*
 * Click listener that ItemListAdapter attaches to action type 105 rows; each click starts a new
 * ViewerLoadTask for the adapter's activity and that activity's source id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.ImageViewerActivity;

final class ExecuteTaskClickListener implements View.OnClickListener {

    private ItemListAdapter adapter;

    ExecuteTaskClickListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new ViewerLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
    }
}
