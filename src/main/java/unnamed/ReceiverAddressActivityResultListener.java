/*
 * Writes a region picked in the city picker into the address-add view. The picker is opened with
 * request code 60234 and reports a pick with result code 10000. The preCity list is read in order
 * as province, city and district, and each level present sets its label and its id in the receiver
 * info. Example: a two-entry list sets province and city but leaves the district label and
 * districtId as they were.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressActivityResultListener implements ActivityResultListener {

	private WeShopReceiverAddressAddView view;
	
	public ReceiverAddressActivityResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored.
		if(requestCode == 60234 && resultCode == 10000) {
			// The list is stored on the view first; the checks and reads below go back to that
			// stored copy.
			WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
			if(WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0) {
				WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(0)).id;
				if(WeShopReceiverAddressAddView.getCityList(view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(1)).id;
					if(WeShopReceiverAddressAddView.getCityList(view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(view).get(2)).id;
					}
				}
			}
		}
	}

}
