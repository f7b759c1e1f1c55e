/*
 * Click handler that ReceiverAddressAdapter attaches to each row's title view. It holds the
 * adapter and the row's position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

/**
 * 选择地址点击事件
 */
final class ReceiverAddressSelectListener implements View.OnClickListener{

	private ReceiverAddressAdapter adapter;
	
	private int position;
	
	ReceiverAddressSelectListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * This returns the chosen ReceiverInfo to the caller under result code 10002 and closes the
	 * screen.
	 */
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView
				.getProgressDialog(this.adapter.addressView).show();
		Intent data = new Intent();
		// Looks the entry up by the stored position at click time, so it reflects the list as it
		// is then.
		data.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.addressView).items.get(position));

		// setResult must come before finish, so that the caller receives the code and the data.
		this.adapter.activity.setResult(10002, data);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView
				.getProgressDialog(this.adapter.addressView)
				.dismiss();
	}
}
