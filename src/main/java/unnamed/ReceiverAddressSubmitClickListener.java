/*
 * Checks the address form when clicked and, if every check passes, fills the view's receiver info
 * and saves it on a worker thread. The checks run in order: region, detail address, name, mobile
 * and post code. The first that fails shows its toast and stops, so a click shows at most one
 * message. Each field is copied into the receiver info right after its own check passes, so an
 * early return can leave earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSubmitClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public ReceiverAddressSubmitClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// A zero id at any of the three region levels fails this check.
		if((WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId != 0 && WeShopReceiverAddressAddView.getReceiverInfo(view).cityId != 0 &&
				WeShopReceiverAddressAddView.getReceiverInfo(view).districtId != 0) == false) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.region_required, Toast.LENGTH_SHORT).show();
			return;
		}
		// Only emptiness is checked; text made only of spaces passes.
		if(WeShopReceiverAddressAddView.getAddressEdit(view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.region_detail_address_required, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).detailAddress = WeShopReceiverAddressAddView.getAddressEdit(view).getText().toString();
		if(WeShopReceiverAddressAddView.getNameEdit(view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.region_name_required, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameEdit(view).getText().toString();
		if(WeShopReceiverAddressAddView.getMobileEdit(view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.region_phone_required, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(view).getText().toString();
		if(WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.region_post_code_required, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(view).getText().toString();
		// Joins the three region labels and the detail address with single spaces, e.g. labels
		// "A", "B", "C" and detail "Road 1" give "A B C Road 1".
		WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view).getText() + " " +
			WeShopReceiverAddressAddView.getCityText(view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(view).getText() + " " +
			WeShopReceiverAddressAddView.getReceiverInfo(view).detailAddress;
		WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultAddress(view);
		// Shown here and dismissed by ReceiverAddressSaveRunnable when it finishes or fails.
		view.loadingDialog.show();
		new Thread(new ReceiverAddressSaveRunnable(this)).start();
	}

}
