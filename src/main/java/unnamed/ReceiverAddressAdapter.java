/*
 * Adapter over the address list held by the address management view, which it reads anew on every
 * call. Each row shows the name, the address and a default flag. Tapping a row's title returns
 * that address through ReceiverAddressSelectListener. Tapping its phone view opens the address for
 * editing through ReceiverAddressEditListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopReceiverAddressMgtView;

/**
 * 地址列表适配器
 */
public final class ReceiverAddressAdapter extends BaseAdapter {

	/**
	 * Both listeners also read this to reach the address list and the progress dialog.
	 */
	final WeShopReceiverAddressMgtView addressView;
	
	private LayoutInflater inflater;

	/**
	 * Both listeners use this, either to start the edit screen or to set the result and finish.
	 */
	BaseActivity activity;

	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity) {
		this.addressView = addressView;
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Reads through the view each time, so a changed items list shows on the next count.
	 */
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getAddressList(
						this.addressView).items.size();
	}

	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(
							this.addressView).items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ReceiverAddressViewHolder holder;

		if (null == convertView) {
			convertView = inflater.inflate(R.layout.receiver_address_list_row, null);
			holder = new ReceiverAddressViewHolder(this.addressView);
			holder.titleText = (TextView) convertView.findViewById(R.id.recvAddrTitle);
			holder.phoneText = (TextView) convertView.findViewById(R.id.recvAddrPhone);
			holder.nameText = (TextView) convertView.findViewById(R.id.recvAddrName);
			holder.addressText = (TextView) convertView.findViewById(R.id.recvAddrAddress);
			holder.defaultFlag = (TextView) convertView.findViewById(R.id.recvAddrDefaultFlag);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder that was tagged onto it when it was inflated.
			holder = (ReceiverAddressViewHolder) convertView.getTag();
		}

		final ReceiverInfo receiverInfo = WeShopReceiverAddressMgtView.getAddressList(this.addressView).items
				.get(position);

		// Set in both branches because a recycled row may still show the flag from an earlier
		// address.
		if (receiverInfo.isDefault) {
			holder.defaultFlag.setVisibility(View.VISIBLE);
		} else {
			holder.defaultFlag.setVisibility(View.GONE);
		}

		holder.nameText.setText(receiverInfo.receiverName);
		holder.addressText.setText(receiverInfo.fullAddress);
		// The listeners keep only the position and look the entry up when clicked.
		holder.titleText.setOnClickListener(new ReceiverAddressSelectListener(this, position));
		holder.phoneText.setOnClickListener(new ReceiverAddressEditListener(this, position));
		return convertView;
	}
}
