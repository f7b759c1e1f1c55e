/*
 * Lists coupon entries one text row each, recycling rows through an OrderCartDiscountHolder tag.
 * The text depends on the coupon type: type 1 fills a format with the discount and amount values,
 * type 3 fills a format with the amount alone, and type 0 shows a fixed string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartDiscountAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, not a copy, so getCount follows its current size.
	 */
	private ArrayList items;
	private Context context;
	private WeShopOrderCartView view;
	private LayoutInflater inflater;

	public OrderCartDiscountAdapter(WeShopOrderCartView v, Context c,
			ArrayList couponlist) {
		this.view = v;
		this.items = couponlist;
		this.context = c;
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
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		OrderCartDiscountHolder holder;
		View v = convertView;
		CouponData couponData = (CouponData) this.items.get(position);
		if (convertView == null) {
			holder = new OrderCartDiscountHolder(this.view);
			v = this.inflater.inflate(2130903075, null);
			holder.nameText = (TextView) v.findViewById(2131361976);
			v.setTag(holder);
		} else {
			holder = (OrderCartDiscountHolder) v.getTag();
		}
		holder.nameText = (TextView) v.findViewById(2131361976);
		// Types other than 0, 1 and 3 set no text here. For example, type 3 with amount "5" passes
		// "5" as the only argument to its format string.
		if (couponData.type == 1) {
			holder.nameText.setText(String.format(this.view.getResources()
					.getString(2131165673), couponData.discountInfo.amount,
					couponData.amountInfo.amount));
		} else if (couponData.type == 3) {
			holder.nameText.setText(String.format(this.view.getResources()
					.getString(2131165674), couponData.amountInfo.amount));
		} else if (couponData.type == 0) {
			holder.nameText.setText(this.context.getResources().getString(
					2131165677));
		}
		return v;
	}
}
