/*
 * Adapter for the city list. The cities list holds CityEntry objects and is shared with
 * CityItemClickListener and CityLoadTask, which read the tapped entry from it by position. Each
 * bind sets the title, picks the background from the view's current level, and attaches new touch
 * and click listeners for that position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 城市列表展示适配器
 */
public final class CityListAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, so the adapter reads that same list
	 * and not a copy.
	 */
	public ArrayList cities = new ArrayList();
	private LayoutInflater inflater;
	
	final WeShopSelectCityView cityView;

	public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cityItems) {
		this.cityView = cityView;
		this.cities = cityItems;
		inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.cities.size();
	}

	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View view, ViewGroup parent) {
		// Every element must be a CityEntry. A null element leaves the row unbound.
		final CityEntry item = (CityEntry) this.cities.get(position);

		if (item != null) {
			final CityItemViewHolder holder;
			// 复用缓存的 holder，没有则新建
	        if( null == view || null == view.getTag() || !(view.getTag() instanceof CityItemViewHolder)){  
	            holder = new CityItemViewHolder(this, (byte) 0);  
	            view = this.inflater.inflate(R.layout.city_list_row, null);  
	            holder.titleText = (TextView) view.findViewById(R.id.cityTitle);  
	            view.setTag(holder);
	        }else{
	        	holder = (CityItemViewHolder) view.getTag();
	        }

			if (!item.name.equals("")) {
				holder.titleText.setText(item.name);
			}

			// New listeners are attached on every bind because a recycled row may now show a
			// different position.
			view.setOnTouchListener(new CityItemTouchListener(this, position));

			// At level 1, row 0 gets area_bg. At level 2, rows 0 and 1 get it, with row 1 at half
			// alpha. All other rows and levels get the same single resource.
			switch (WeShopSelectCityView.getLevel(this.cityView)) {
			case 1:
				if (position == 0) {
					view.setBackgroundResource(R.color.area_bg);
				} else {
					view.setBackgroundResource(2131230813);
				}
				break;
			case 2:
				if (position == 0) {
					view.setBackgroundResource(R.color.area_bg);
				} else if (position == 1) {
					view.setBackgroundColor(Color
							.parseColor(
									WeShopSelectCityView.getActivity(this.cityView).getString(
											R.color.area_bg).replace("#ff",
											"#7f")));
				} else {
					view.setBackgroundResource(2131230813);
				}
				break;
			default:
				view.setBackgroundResource(2131230813);
				break;
			}
			view.setOnClickListener(new CityItemClickListener(this, position));
		}
		return view;
	}
}
