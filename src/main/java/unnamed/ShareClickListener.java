/*
 * Share button handler that starts ShareActivity. It passes the detail view's action item, the
 * product name as the title, and the first product picture as the image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ShareActivity;
import cn.zhui.client3679244.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    ShareClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updateTask.detailView), ShareActivity.class);

        intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.updateTask.detailView));
        intent.putExtra("Title", this.updateTask.data.product.name);
        // A product without pictures sends an empty image URL instead of indexing an empty array.
        intent.putExtra("ImageURL", this.updateTask.data.product.pictures.length > 0 ? this.updateTask.data.product.pictures[0] : "");
        CommodityDetailPageView.getActivity(this.updateTask.detailView).startActivity(intent);
    }

}
