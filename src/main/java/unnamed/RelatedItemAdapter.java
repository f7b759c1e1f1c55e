/*
 * List adapter for the related-items section of a commodity detail page, holding the list that
 * getRelatedItems returns at construction. Rows reuse a view holder kept in the row's tag. Each
 * row loads a thumbnail through the activity's image loader and cache, and opens its item through
 * RelatedItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class RelatedItemAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public RelatedItemAdapter(CommodityDetailPageView view, BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getRelatedItems(view);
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
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RelatedItem item = (RelatedItem) this.items.get(position);
        if (item != null) {
            RelatedItemViewHolder holder;
            // A recycled view is reused only if it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                holder = new RelatedItemViewHolder(this, (byte) 0);
                convertView = inflater.inflate(2130903065, null);
                holder.image = (ImageView) convertView.findViewById(R.id.icon);
                holder.title = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (RelatedItemViewHolder) convertView.getTag();
            }

            // Thumbnails are requested square: the 96.0 value converted by NetworkUtils.dipToPx is
            // used for both width and height, in the URL and in the loader.
            if (!item.imageUrl.equals("")) {
                int width = NetworkUtils.dipToPx(this.activity, 96.0F);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, width, width), holder.image, this.activity.imageCache,
                        width, width, null, 0);
            }

            // An empty image URL or title leaves whatever the recycled row already shows.
            if (!item.title.equals("")) {
                holder.title.setText(item.title);
            }

            // A new listener is attached on every bind, so a recycled row opens the item it now
            // shows.
            convertView.setOnClickListener(new RelatedItemClickListener(this, item));

        }
        return convertView;
    }

}
