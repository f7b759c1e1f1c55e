/*
 * Lists coupon entries for the order submit view one text row each, reusing rows through an
 * OrderSubmitItemHolder tag. It uses the same layout, widget id and string ids as the cart
 * discount adapter: type 1 formats the discount and amount values, type 3 the amount alone, and
 * type 0 shows a fixed string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
	private WeShopOrderSubmitView view;
	/**
	 * This is the caller's list itself, not a copy, so getCount follows its current size.
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	public OrderSubmitAdapter(WeShopOrderSubmitView submitView, Context context,
			ArrayList arrayList) {
		this.view = submitView;
		this.items = arrayList;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderSubmitItemHolder holder;
		CouponData couponData = (CouponData) this.items.get(position);
		// When convertView is given it is reused, so the returned view is either the recycled one
		// or a new inflation.
		if (convertView == null) {
			holder = new OrderSubmitItemHolder(this.view);
			convertView = this.inflater.inflate(2130903075, null);
			holder.text = (TextView) convertView.findViewById(2131361976);
			convertView.setTag(holder);
		} else {
			holder = (OrderSubmitItemHolder) convertView.getTag();
		}
		holder.text = (TextView) convertView.findViewById(2131361976);
		// Type 1 passes discountInfo.amount first and amountInfo.amount second. Types other than
		// 0, 1 and 3 set no text.
		if (couponData.type == 1) {
			holder.text.setText(String.format(this.view.getResources().getString(
					2131165673), new Object[] { couponData.discountInfo.amount,
					couponData.amountInfo.amount }));
		} else if (couponData.type == 3) {
			holder.text.setText(String.format(this.view.getResources().getString(
					2131165674), new Object[] { couponData.amountInfo.amount }));
		} else if (couponData.type == 0) {
			holder.text.setText(this.context.getResources().getString(2131165677));
		}
		return convertView;
	}
}
