package unnamed;

import android.widget.TextView;

/** The views of an order detail's summary row. */
final class OrderSummaryViewHolder
{
  TextView goodsTotal;
  TextView freight;
  TextView payable;
  TextView coupon;
  TextView points;

  OrderSummaryViewHolder(OrderDetailAdapter adapter)
  {
  }
}
