/*
 * Runs off the UI thread after a tap on a city. It fetches that city's children by id, then either
 * opens the next level or shows an alert on the UI thread when the call fails or returns no more
 * cities. The progress dialog is dismissed on every path, including exceptions. preCities, the
 * chosen path shared with the city view, is pushed and popped around building the next screen's
 * bundle.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 加载城市数据
 */
final class CityLoadTask implements Runnable {

	private CityItemClickListener listener;

	CityLoadTask(CityItemClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			CityListResponse response = ApiClient.getCityList(
					WeShopSelectCityView.getActivity(this.listener.adapter.cityView),
					((CityEntry) this.listener.adapter.cities.get(this.listener.position)).id);

			if (!response.status.success) {
				// Dialogs must be built on the UI thread, hence runOnUiThread. The OK button is
				// handled by CityLoadFailDialogListener.
				WeShopSelectCityView.getActivity(this.listener.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.cityView))
								.setIcon(R.drawable.ic_launcher)
								.setTitle(R.string.dialog_notice)
								.setMessage(response.status.message)
								.setNeutralButton(R.string.dialog_button_ok,
											new CityLoadFailDialogListener(this)).show());
			} else if (response.hasMore) {

				// Pushed so the bundled list and path include the tapped city. It is popped again
				// once a copy is in the bundle.
				WeShopSelectCityView.getPreCities(this.listener.adapter.cityView).add(this.listener.adapter.cities
								.get(this.listener.position));

				Intent intent = new Intent(
						WeShopSelectCityView.getActivity(this.listener.adapter.cityView),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				// Prepends the whole path, so the next level's first rows are its ancestors. For
				// example, from level 1 with one ancestor, the level-2 list starts with that
				// ancestor and then the tapped city.
				response.cities.addAll(0,
						WeShopSelectCityView.getPreCities(this.listener.adapter.cityView));
				bundle.putSerializable("cityListInfo", response);
				bundle.putInt("level", WeShopSelectCityView.getLevel(
						this.listener.adapter.cityView) + 1);
				// A clone, so that the pop below does not also shrink the bundled path.
				bundle.putParcelableArrayList("preCity",
						(ArrayList) WeShopSelectCityView.getPreCities(this.listener.adapter.cityView).clone());

				// Returns this screen's path to its state before the tap, so a later tap here
				// starts from the same ancestors.
				WeShopSelectCityView.getPreCities(this.listener.adapter.cityView)
												.remove(WeShopSelectCityView.getPreCities(this.listener.adapter.cityView).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.actionType = 200005;
				intent.putExtra("ActionItem", actionItem);
				// Request code 60234 is the code SelectCityResultListener checks, which lets the
				// deeper screen's result pass back through this one.
				WeShopSelectCityView.getActivity(this.listener.adapter.cityView).startActivityForResult(
						intent, 60234);
			} else {
				WeShopSelectCityView.getActivity(this.listener.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.cityView))
						.setIcon(R.drawable.ic_launcher)
						.setTitle(R.string.dialog_notice)
						.setMessage(R.string.no_more_info_error)
						.setNeutralButton(R.string.dialog_button_ok,
								new CityEmptyDialogListener(this))
						.show());
			}

			WeShopSelectCityView.getProgressDialog(this.listener.adapter.cityView).dismiss();
		} catch (Exception e) {
			// An exception only dismisses the dialog and logs the stack trace. No message reaches
			// the user.
			WeShopSelectCityView.getProgressDialog(this.listener.adapter.cityView).dismiss();
			e.printStackTrace();
		}
	}
}
