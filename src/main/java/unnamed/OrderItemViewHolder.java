package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.view.WeShopMyOrderView;

/**
 * Holds the widgets of one list row so that adapters can reuse inflated views without repeated
 * lookups; the first group of fields is filled by OrderListAdapter.createItemView.
 */
public final class OrderItemViewHolder {
    TextView countView;
    TextView firstButton;
    ImageView imageView;
    TextView productNameView;
    TextView secondButton;
    TextView shopNameView;
    TextView statusView;
    TextView titleView;

    OrderItemViewHolder(WeShopMyOrderView weShopMyOrderView) {
    }
    // The order detail's line row (OrderDetailAdapter) uses these.
    ImageView image;
    TextView badge, name, spec, price, count, action1, action2;
    OrderItemViewHolder(OrderDetailAdapter adapter) {
    }
}
