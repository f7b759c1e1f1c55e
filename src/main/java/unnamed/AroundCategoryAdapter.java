/*
 * Supplies the area list shown in the category popup: each row is inflated from the
 * around_category layout and shows one CityEntry name. Rows are recycled through an
 * AroundCategoryViewHolder stored as the view tag. The list given to the constructor is used
 * directly, so whoever owns it sees the same entries the adapter draws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 优惠的地理位置列表适配器
 */
public final class AroundCategoryAdapter extends BaseAdapter {
    private WeShopAroundView listView;
	private ArrayList items = new ArrayList<CityEntry> ();
	private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    public AroundCategoryAdapter(WeShopAroundView view, BaseActivity activity,
                                 ArrayList cities) {
        super();
        this.listView = view;
        this.items = cities;
        inflater = (LayoutInflater) activity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the row position as its id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	AroundCategoryViewHolder holder;

        // A fresh row is built when there is nothing to recycle or the recycled view carries some
        // other tag, which keeps the cast in the else branch from failing.
        if (convertView == null || convertView.getTag() == null ||
            !(convertView.getTag() instanceof
              AroundCategoryViewHolder)) {
            convertView = inflater.inflate(R.layout.around_category, null);
            holder = new AroundCategoryViewHolder(this.listView);
            holder.nameView = (TextView) convertView.findViewById(
                R.id.tv_around_categroy1);
            convertView.setTag(holder);
        } else {
            holder = (AroundCategoryViewHolder) convertView.getTag();
        }

        CityEntry city = (CityEntry) items.get(position);
        // A null entry leaves the recycled row's previous name in place.
        if (city != null) {
        	holder.nameView.setText(city.name);
        }

        return convertView;
    }
}
