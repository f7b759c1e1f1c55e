/*
 * Adapts a list of OrderGroup entries for the order screen. Each row shows the group title, the
 * first goods' image and name, the shop name, the amount text, a goods count and up to two action
 * buttons. createItemView builds rows and caches their looked-up views in OrderItemViewHolder.
 * OrderListRefresher either replaces items and notifies this adapter or creates a new one. Taps on
 * the row and on each button go to separate listeners that receive this adapter and the group.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseCommentAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Untyped list of OrderGroup. The constructor stores the caller's list by reference, so items
     * added to that list show up after notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    final WeShopMyOrderView orderView;

    public OrderListAdapter(WeShopMyOrderView view, BaseActivity activity, CommentAdapterListener listener, ArrayList items) {
        super(activity, listener, items);
        orderView = view;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted.
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        OrderItemViewHolder holder;
        OrderGroup group = (OrderGroup) items.get(position);
        // A null group, a zero count or a null or empty goods list leaves the row unbound, and
        // convertView is returned exactly as passed in.
        if (group != null && group.count > 0 && group.goods != null && group.goods.size() > 0) {
            // A recycled view without a holder tag is inflated afresh instead of being reused.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OrderItemViewHolder(orderView);
                convertView = inflater.inflate(2130903200, null);
                holder.titleView = (TextView) convertView.findViewById(2131362455);
                holder.imageView = (ImageView) convertView.findViewById(2131362305);
                holder.shopNameView = (TextView) convertView.findViewById(2131362457);
                holder.productNameView = (TextView) convertView.findViewById(2131362458);
                holder.statusView = (TextView) convertView.findViewById(2131362133);
                holder.countView = (TextView) convertView.findViewById(2131362459);
                holder.firstButton = (TextView) convertView.findViewById(2131362460);
                holder.secondButton = (TextView) convertView.findViewById(2131362461);
                convertView.setTag(holder);
            } else {
                holder = (OrderItemViewHolder) convertView.getTag();
            }
            holder.titleView.setText(group.title);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, group.goods.get(0).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
            holder.shopNameView.setText(group.shopName);
            holder.productNameView.setText(group.goods.get(0).name);
            holder.statusView.setText(group.amount.getText());
            // The count string resource holds a "#" placeholder that is replaced by the number of
            // goods, so a group with three goods shows "3" in its place.
            holder.countView.setText(activity.getString(2131165605).replace("#", String.valueOf(group.goods.size())));
            // The first button appears when there is at least one button, and the second only when
            // there are two or more.
            if (group.buttons != null && group.buttons.size() > 0) {
                holder.firstButton.setVisibility(View.VISIBLE);
                holder.firstButton.setText(group.buttons.get(0).name);
                holder.firstButton.setOnClickListener(new OrderFirstButtonListener(this, group));
            } else {
                holder.firstButton.setVisibility(View.GONE);
            }
            if (group.buttons == null || group.buttons.size() < 2) {
                holder.secondButton.setVisibility(View.GONE);
            } else {
                holder.secondButton.setVisibility(View.VISIBLE);
                holder.secondButton.setText(group.buttons.get(1).name);
                holder.secondButton.setOnClickListener(new OrderSecondButtonListener(this, group));
            }
            // Listeners are created anew on every bind so that each one refers to the group
            // currently shown in this row.
            convertView.setOnClickListener(new OrderItemClickListener(this, group));
        }
        return convertView;
    }
}
