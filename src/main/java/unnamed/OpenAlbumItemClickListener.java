/*
 * On an item click, builds an AlbumActivity intent from the page view's activity, sets isExtends
 * to true and puts the loaded detail's picture URLs in the piclist extra before starting it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3679244.AlbumActivity;
import cn.zhui.client3679244.view.WeShopDetailPageView;

/**
 * 点击图片条目后打开相册
 */
public final class OpenAlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public OpenAlbumItemClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * The clicked index is ignored. The album always receives the whole picture URL list of the
     * loaded detail.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // toArray(new String[0]) turns the URL list into a String[] so it can travel as an array
        // extra; getDetailData and its picInfo are read without checks, so the detail must already
        // be loaded.
        intent.putExtra("piclist", WeShopDetailPageView.getDetailData(this.pageView).picInfo.picUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
    }
}
