/*
 * Opens the edit screen for a tapped address. BaseActivity is started for result with request code
 * 60234, carrying the address's ReceiverInfo and an ActionItem of type 200004 as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

/**
 * 编辑地址点击事件监听类
 */
final class ReceiverAddressEditListener implements View.OnClickListener {

	private ReceiverAddressAdapter adapter;
	
	private int position;

	ReceiverAddressEditListener(ReceiverAddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		
		// The entry is taken by position, at click time, from whatever the address list holds
		// then.
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.addressView).items.get(position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
	}
}
