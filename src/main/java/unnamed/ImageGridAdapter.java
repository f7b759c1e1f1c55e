/*
 * Feeds a grid of small square thumbnails from a list of PicItem entries; tapping a thumbnail
 * dispatches an action for that picture's user. Image loading and sizing go through the page
 * view's activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3679244.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    /**
     * A raw list; getView casts each entry to PicItem, so it must hold only PicItem objects or
     * nulls.
     */
    private ArrayList items;

    final WeShopDetailPageView pageView;

    public ImageGridAdapter(WeShopDetailPageView pageView, ArrayList items) {
        this.pageView = pageView;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PicItem item = (PicItem) this.items.get(position);
        if (item != null) {
            // A fresh ImageView is built on every call, and convertView is not reused.
            ImageView v = new ImageView(WeShopDetailPageView.getActivity(this.pageView));
            // The side is one eighth of the screen width, for example 720 / 8 = 90 pixels, and the
            // loader is asked for the same size.
            v.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), item.picUrl, v, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, WeShopDetailPageView.getActivity(this.pageView).screenWidth / 8, null, 0);
            v.setOnClickListener(new UserThumbnailClickListener(this, item));
            convertView = v;
        }
        return convertView;
    }
}
