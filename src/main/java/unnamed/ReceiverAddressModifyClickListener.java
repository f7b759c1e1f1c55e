/*
 * Opens the address editor for the shown address. It puts IsModify true, the current ReceiverInfo
 * and an ActionItem of type 213 into a BaseActivity intent, then starts it for result with request
 * code 60234. The loading dialog is shown and then dismissed within this one click, around the
 * launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener implements View.OnClickListener {

	private WeShopReceiverAddressDetailView	view;

	public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();
	}

}
