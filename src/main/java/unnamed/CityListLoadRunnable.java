/*
 * Runs on the worker thread started by CityPickClickListener and fetches the city list. When the
 * response reports failure, its message is posted to the UI handler. On success with hasMore, it
 * opens the BaseActivity city picker for result with request code 60234, passing the list at level
 * 0 under action type 200005. On success without hasMore, it posts the region load error. The
 * loading dialog is dismissed both after normal completion and on an exception.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

final class CityListLoadRunnable implements Runnable {

	final CityPickClickListener outer;

	CityListLoadRunnable(CityPickClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public final void run() {
		try {
			CityListResponse cityList = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(outer.view), 1);
			if (!cityList.status.success) {
				WeShopReceiverAddressAddView.getUiHandler(outer.view).post(
						new CityListPostRunnable(this, cityList));
			} else {
				if (cityList.hasMore) {
					Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(outer.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("cityListInfo", cityList);
					bundle.putInt("level", 0);
					intent.putExtras(bundle);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 200005;
					intent.putExtra("ActionItem", actionItem);
					WeShopReceiverAddressAddView.getActivity(outer.view).startActivityForResult(intent, 60234);
				} else {
					WeShopReceiverAddressAddView.getUiHandler(outer.view).post(
							new CityListErrorRunnable(this));
				}
			}
			outer.view.loadingDialog.dismiss();
		} catch (Exception e) {
			outer.view.loadingDialog.dismiss();
			e.printStackTrace();
		}
	}

}
