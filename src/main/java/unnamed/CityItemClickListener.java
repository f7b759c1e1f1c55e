/*
 * Handles a tap on a city row. The first rows, as many as the current level, are the ancestors
 * that CityLoadTask prepended. Tapping a real choice below level 2 starts CityLoadTask on a new
 * thread. Tapping a choice at a deeper level returns the chosen path. Tapping an ancestor row
 * closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3679244.view.WeShopSelectCityView;

/**
 * 点击cityItem事件响应
 */
final class CityItemClickListener implements View.OnClickListener{

	final CityListAdapter adapter;
	
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();

		// Example at level 2: rows 0 and 1 are ancestors, so a tap on row 2 lands here. Because
		// the level is 2, the row appends itself to preCities and returns them under code 10000.
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView)) {
			if (2 > WeShopSelectCityView.getLevel(this.adapter.cityView)) {
				new Thread(new CityLoadTask(this)).start();
			} else {
				WeShopSelectCityView.getPreCities(this.adapter.cityView).add(
						this.adapter.cities.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(this.adapter.cityView));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000,
						intent);
				WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
			}
		} else if (this.position == 1) {
			WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
		} else if (this.position == 0) {
			// SelectCityResultListener also finishes on 10001, so tapping row 0 at level 2 closes
			// the screen below as well.
			if (2 == WeShopSelectCityView.getLevel(this.adapter.cityView)) {
				WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
		}

		WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
	}
}
