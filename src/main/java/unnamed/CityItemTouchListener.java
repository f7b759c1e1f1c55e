/*
 * Gives city rows press feedback. ACTION_DOWN paints the selected color. Any later action other
 * than a move restores the background that CityListAdapter picks for the same level and position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopSelectCityView;

/**
 * listView item 按下执行效果
 */
final class CityItemTouchListener implements View.OnTouchListener {

	private CityListAdapter adapter;

	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.city_list_row_selected));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// ACTION_UP and ACTION_CANCEL both end here, so dragging off the row also clears the
			// highlight.
			switch (WeShopSelectCityView.getLevel(this.adapter.cityView)) {
			case 1:
				if (this.position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.area_bg)));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 2:
				if (this.position == 0) {
					v.setBackgroundColor(Color.parseColor(
									WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.area_bg)));
				} else if (this.position == 1) {
					// Swapping a leading "#ff" alpha for "#7f" gives the same color at about half
					// opacity. A string without "#ff" is parsed unchanged.
					v.setBackgroundColor(Color.parseColor(
									WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.area_bg)
									.replace("#ff", "#7f")));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				v.setBackgroundColor(Color.WHITE);
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the row's click listener still receives
		// the tap.
		return false;
	}
}
