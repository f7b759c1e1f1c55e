/*
 * Relays results from the next city level. When that screen returns under request 60234, this
 * screen either passes the chosen path on or simply closes, so a single pick unwinds every level.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopSelectCityView;

/**
 * 选择城市返回监听类
 */
public final class SelectCityResultListener implements ActivityResultListener {

	private WeShopSelectCityView cityView;
	
	public SelectCityResultListener(WeShopSelectCityView cityView) {
		this.cityView = cityView;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((60234 == requestCode) && (10000 == resultCode)) {
			// Forwards the same data, holding the preCity list, with code 10000 so the screen
			// below does the same.
			WeShopSelectCityView.getActivity(this.cityView).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.cityView).finish();
		} else if ((60234 == requestCode) && (10001 == resultCode)) {
			// Code 10001 closes this screen without setting a result.
			WeShopSelectCityView.getActivity(this.cityView).finish();
		}
	}
}
