/*
 * Clicking the cover image opens AlbumActivity from the detail view's activity. It passes the
 * view's picture list under "piclist" and sets the "isExtends" flag to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.AlbumActivity;
import cn.zhui.client3679244.view.CommodityDetailPageView;

final class OpenAlbumClickListener implements View.OnClickListener {
    private UpdateViewRunnable updateTask;

    OpenAlbumClickListener(UpdateViewRunnable task) {
        this.updateTask = task;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.updateTask.detailView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.updateTask.detailView));
        CommodityDetailPageView.getActivity(this.updateTask.detailView).startActivity(intent);
    }

}
