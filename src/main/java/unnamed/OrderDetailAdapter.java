/*
 * Feeds an order's goods list to a list view, so each row is either a goods row or a summary row.
 * An entry whose detail is non-null gets the item layout with its image, badge, name, spec, price,
 * count and up to two action buttons. An entry with a null detail gets the summary layout, filled
 * from the order's summary and discount. Click listeners made per row carry this adapter and the
 * row's goods.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	
	/**
	 * Supplies the image loader, strings and colors used while binding rows.
	 */
	BaseActivity	activity;
	
	
	private LayoutInflater	inflater;
	private OrderDetailData	data;

	public OrderDetailAdapter(WeShopOrderDetailPage view, BaseActivity activity, OrderDetailData data) {
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		
	}

	@Override
	public final int getCount() {
		// The summary counts as one of the goods entries. Example: three entries, the last with a
		// null detail, give two goods rows and one summary row.
		return data.goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return data.goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderGoods goods = data.goods.get(position);
		// A null entry is not bound; the view passed in is returned as it came.
		if(goods == null) {
			return convertView;
		}
		if(goods.detail != null) {
			OrderItemViewHolder holder;
			// A holder is created and the layout inflated when no view is passed in or the view
			// carries no tag; otherwise the tag is used as the holder.
			if(convertView == null || convertView.getTag() == null) {
				holder = new OrderItemViewHolder(this);
				convertView = inflater.inflate(R.layout.weshop_order_detail_item, null);

				holder.image = (ImageView) convertView.findViewById(R.id.imageInfo);
				holder.badge = (TextView) convertView.findViewById(R.id.textBadge);
				holder.name = (TextView) convertView.findViewById(R.id.textName);
				holder.spec = (TextView) convertView.findViewById(R.id.textSpec);
				holder.price = (TextView) convertView.findViewById(R.id.textPrice);
				holder.count = (TextView) convertView.findViewById(R.id.textCount);
				holder.action1 = (TextView) convertView.findViewById(R.id.buttonAction1);
				holder.action2 = (TextView) convertView.findViewById(R.id.buttonAction2);
			} else {
				holder = (OrderItemViewHolder) convertView.getTag();
			}
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, goods.imageUrl, 0), holder.image, 0, 0,null,0);
			// The badge is shown only for non-null, non-empty status text; otherwise it is GONE
			// and takes no space.
			if(goods.statusText != null && !goods.statusText.equals("")){
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText(goods.statusText);
			}else{
				holder.badge.setVisibility(View.GONE);
			}
			holder.name.setText(goods.name);
			holder.spec.setText(goods.spec);
			holder.price.setText(goods.priceInfo.formatPrice());
			// The count label is the goods_list_pre string followed directly by the count, e.g.
			// the prefix then "2".
			holder.count.setText(activity.getString(R.string.goods_list_pre) + goods.count);
			
			// Only the first two actions are shown; a null list hides both buttons.
			if(goods.actions!=null){
				if(goods.actions.size()>0&&goods.actions.get(0)!=null){
					holder.action1.setVisibility(View.VISIBLE);
					holder.action1.setText(goods.actions.get(0).name);
					// Action types 244 and 245 get the hollow style with dark blue text, and other
					// types get the filled style with white text. Both branches set the background
					// and the text color, so no style from an earlier binding is left over.
					if ((goods.actions.get(0).actionType == 244)
					|| goods.actions.get(0).actionType == 245) {
						holder.action1.setBackgroundResource(R.drawable.ws_bg_button_blue_small_hallow);
						holder.action1.setTextColor(activity.getResources().getColor(R.color.ws_text_blue_dark));
					}else{
						holder.action1.setBackgroundResource(R.drawable.ws_bg_button_blue_small);
						holder.action1.setTextColor(Color.WHITE);
					}
					// The listener captures this row's goods, so a click acts on the entry that
					// was bound.
					holder.action1.setOnClickListener(new OrderFirstActionClickListener(this,goods));
				}else{
					holder.action1.setVisibility(View.GONE);
				}
				// A list with one action, or a null second entry, hides the second button.
				if(goods.actions.size()>1&&goods.actions.get(1)!=null){
					holder.action2.setVisibility(View.VISIBLE);
					holder.action2.setText(goods.actions.get(1).name);
					if ((goods.actions.get(1).actionType == 244)
					|| goods.actions.get(1).actionType == 245) {
						holder.action2.setBackgroundResource(R.drawable.ws_bg_button_blue_small_hallow);
						holder.action2.setTextColor(activity.getResources().getColor(R.color.ws_text_blue_dark));
					}else{
						holder.action2.setBackgroundResource(R.drawable.ws_bg_button_blue_small);
						holder.action2.setTextColor(Color.WHITE);
					}
					holder.action2.setOnClickListener(new OrderSecondActionClickListener(this,goods));
				}else{
					holder.action2.setVisibility(View.GONE);
				}
			}else{
				holder.action1.setVisibility(View.GONE);
				holder.action2.setVisibility(View.GONE);
			}
			
			// The whole row gets a click listener for this row's goods, separate from the two
			// action buttons.
			convertView.setOnClickListener(new OrderItemClickListener(this,goods));
		} else {
			OrderSummaryViewHolder holder;
			if(convertView == null || convertView.getTag() == null) {
				holder = new OrderSummaryViewHolder(this);
				convertView = inflater.inflate(R.layout.weshop_order_detail_summary, null);
				holder.goodsTotal = (TextView) convertView.findViewById(R.id.textGoodsTotal);
				holder.freight = (TextView) convertView.findViewById(R.id.textFreight);
				holder.payable = (TextView) convertView.findViewById(R.id.textPayable);
				holder.coupon = (TextView) convertView.findViewById(R.id.textCoupon);
				holder.points = (TextView) convertView.findViewById(R.id.textPoints);
			} else {
				holder = (OrderSummaryViewHolder) convertView.getTag();
			}
			// Every summary row shows the same order-wide totals whatever its position.
			holder.goodsTotal.setText(data.summary.goodsTotal);
			holder.freight.setText(data.summary.freight);
			holder.payable.setText(data.summary.payable);
			holder.coupon.setText(data.discount.coupon);
			holder.points.setText(data.discount.points);
		}
		return convertView;
	}
}
