/*
 * Fills the cart list with two row kinds chosen per position: a product row with name, price and
 * an editable quantity for items with a title, and a group row for the rest, with count, subtitle,
 * detail, note, discount and promotion sections. Each row keeps an OrderCartViewHolder as its tag,
 * and a recycled row of the other kind is replaced by a new inflation. Group rows read the cart
 * view's per-group groupItems and groupDiscounts lists and report the chosen discount back through
 * setSelectedPosition.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
	final WeShopOrderCartView view;
	/**
	 * The constructor swaps this list for the caller's own list, not a copy, so getCount and
	 * getView read whatever that list holds at call time.
	 */
	private ArrayList items = new ArrayList();
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * -1 means none; any other value is the position whose quantity field takes focus when that
	 * row is bound.
	 */
	int selectedPosition = -1;

	public OrderCartAdapter(WeShopOrderCartView v, ArrayList arrayList,
			BaseActivity activity) {
		this.view = v;
		this.activity = activity;
		this.items = arrayList;
		this.inflater = LayoutInflater.from(this.activity);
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
		OrderCartViewHolder holder;
		View v;
		if (convertView == null) {
			// Items with a title get the product layout, and only its three widgets go into the
			// holder; the other holder fields stay null, which the reuse check below relies on.
			if ((((CartItem) this.items.get(position)).title != null)
					&& (!equals(((CartItem) this.items.get(position)).title))) {
				holder = new OrderCartViewHolder(view);
				v = this.inflater.inflate(2130903203, null);
				holder.nameText = (TextView) v.findViewById(2131362474);
				holder.priceText = (TextView) v.findViewById(2131362473);
				holder.quantityInput = (EditText) v.findViewById(2131362475);
			} else {
				holder = new OrderCartViewHolder(this.view);
				v = this.inflater.inflate(2130903204, null);
				holder.titleText = (TextView) v.findViewById(2131362479);
				holder.countText = (TextView) v.findViewById(2131362459);
				holder.subtitleText = (TextView) v.findViewById(2131362306);
				holder.detailText = (TextView) v.findViewById(2131362480);
				v.findViewById(2131362471);
				v.findViewById(2131362472);
				holder.discountText = (TextView) v.findViewById(2131362477);
				holder.noteText = (TextView) v.findViewById(2131362478);
				holder.giftLayout = (LinearLayout) v
						.findViewById(2131362487);
				holder.promotionLayout = (RelativeLayout) v
						.findViewById(2131362484);
				holder.actionLayout = (RelativeLayout) v
						.findViewById(2131362481);
				holder.actionText = (TextView) v.findViewById(2131362134);
				holder.actionHintText = (TextView) v
						.findViewById(2131362483);
			}
			// The tag lets a later call get this holder back from the recycled view without more
			// lookups.
			v.setTag(holder);
		} else {
			// A product holder has nameText set and a group holder has titleText set, so a null
			// one shows the recycled row is the other kind; a new view is then inflated instead.
			holder = (OrderCartViewHolder) convertView.getTag();
			if ((((CartItem) this.items.get(position)).title != null)
					&& (holder.nameText == null)) {
				holder = new OrderCartViewHolder(this.view);
				v = this.inflater.inflate(2130903203, null);
				holder.nameText = ((TextView) v.findViewById(2131362474));
				holder.priceText = ((TextView) v.findViewById(2131362473));
				holder.quantityInput = ((EditText) v
						.findViewById(2131362475));
				v.setTag(holder);
			} else if ((((CartItem) this.items.get(position)).title == null)
					&& (holder.titleText == null)) {
				holder = new OrderCartViewHolder(this.view);
				v = this.inflater.inflate(2130903204, null);
				holder.titleText = ((TextView) v.findViewById(2131362479));
				holder.countText = ((TextView) v.findViewById(2131362459));
				holder.subtitleText = ((TextView) v.findViewById(2131362306));
				holder.detailText = ((TextView) v.findViewById(2131362480));
				v.findViewById(2131362471);
				v.findViewById(2131362472);
				holder.discountText = ((TextView) v.findViewById(2131362477));
				holder.noteText = ((TextView) v.findViewById(2131362478));
				holder.giftLayout = ((LinearLayout) v
						.findViewById(2131362487));
				holder.promotionLayout = ((RelativeLayout) v
						.findViewById(2131362484));
				holder.actionLayout = ((RelativeLayout) v
						.findViewById(2131362481));
				holder.actionText = ((TextView) v.findViewById(2131362134));
				holder.actionHintText = ((TextView) v
						.findViewById(2131362483));
				v.setTag(holder);
			} else {
				// The kinds match, so the recycled view and its widgets are reused.
				v = convertView;
			}
		}

		CartItem cartItem = (CartItem) this.items.get(position);
		if ((((CartItem) this.items.get(position)).title != null)
				&& (!equals(((CartItem) this.items.get(position)).title))) {
			holder.nameText.setText(cartItem.title);
			// The price shows with two decimals after the view's currency symbol, e.g. 12.5
			// becomes symbol + "12.50".
			holder.priceText.setText(WeShopOrderCartView.getCurrencySymbol(view)
					+ String.format("%.2f", cartItem.price));
			// A reused row's watcher still writes into the item it showed before, so it goes first.
			holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
			// The text is set before the new watcher is added, so this refill reaches no watcher.
			holder.quantityInput.setText("" + cartItem.quantity);
			// New listeners are made on each bind, so they hold this row's current position and
			// item, not those of the row's earlier use.
			holder.quantityInput
					.setOnTouchListener(new CartQuantityTouchListener(this, position));
			holder.quantityInput.addTextChangedListener(holder.quantityWatcher = new CartQuantityWatcher(this,
					cartItem));
			// Focus is cleared on every bind so a recycled row does not keep it, and is given back
			// only to the row at selectedPosition.
			holder.quantityInput.clearFocus();
			if ((this.selectedPosition != -1)
					&& (this.selectedPosition == position)) {
				holder.quantityInput.requestFocus();
			}
			
		} else {
			holder.titleText.setText(cartItem.name);
			// For example, quantity 3 shows as "3", then the resource string, then two spaces.
			holder.countText.setText(cartItem.quantity
					+ this.activity.getResources().getString(2131165206)
					+ "  ");
			holder.subtitleText.setText(cartItem.subtitle);
			holder.detailText.setText(cartItem.detail.getDisplayText());
			if (cartItem.hasAction) {
				holder.actionLayout.setVisibility(View.VISIBLE);
				// The hint is the description of the first entry in this group's groupItems, so
				// the group must have at least one entry here.
				holder.actionHintText
						.setText(((CartItemInfo) ((ArrayList) this.view.groupItems
								.get(cartItem.groupIndex)).get(0)).description);
				holder.giftLayout.setVisibility(View.VISIBLE);
				// Set when any selected discount is found; if none is found, the fallback text
				// below is used.
				boolean updated = false;
				if (((ArrayList) this.view.groupDiscounts
						.get(cartItem.groupIndex)).size() > 0) {
					holder.promotionLayout.setVisibility(View.VISIBLE);
					// Each selected discount of type 0, 1 or 3 rewrites the action text, so with
					// several selected the last such one in the list decides what shows.
					for (int i = 0; i < ((ArrayList) this.view.groupDiscounts
							.get(cartItem.groupIndex)).size(); ++i) {
						CouponData couponData = (CouponData) ((ArrayList) this.view.groupDiscounts
								.get(cartItem.groupIndex)).get(i);
						if (couponData.selected) {
							// Type 0 shows the group's gift list and records -1. Types 1 and 3
							// hide the list, show the amount with a suffix and record the coupon
							// id. Any other selected type only counts as found.
							switch (couponData.type) {
							default:
								break;
							case 0:
								holder.actionText.setText(this.activity.getResources().getString(2131165678));
								holder.giftLayout.setVisibility(View.VISIBLE);
								this.view.showPromotionList(((List) this.view.groupItems
										.get(cartItem.groupIndex)), holder.giftLayout);
								WeShopOrderCartView.setSelectedPosition(this.view, -1);
								break;
							case 1:
								holder.giftLayout.setVisibility(View.GONE);
								holder.actionText.setText(couponData.amountInfo.amount
										+ this.activity.getResources().getString(2131165675));
								WeShopOrderCartView.setSelectedPosition(this.view, couponData.id);
								break;
							case 3:
								holder.giftLayout.setVisibility(View.GONE);
								holder.actionText.setText(couponData.amountInfo.amount
										+ this.activity.getResources().getString(2131165676));
								WeShopOrderCartView.setSelectedPosition(this.view, couponData.id);
								break;
							}
							updated = true;
						} 
					}
				} else {
					holder.promotionLayout.setVisibility(View.GONE);
				}
				// When no discount is selected, a group with more than one item, say three, shows
				// its gift list with the same string as type 0; a single-item group gets another
				// string.
				if (!updated) {
					if (((ArrayList) this.view.groupItems
							.get(cartItem.groupIndex)).size() > 1) {
						holder.actionText
								.setText(this.activity.getResources().getString(2131165678));
						this.view.showPromotionList(((List) this.view.groupItems
								.get(cartItem.groupIndex)), holder.giftLayout);
					} else {
						holder.actionText
								.setText(this.activity.getResources().getString(2131165663));
					}
				}
			} else {
				holder.giftLayout.setVisibility(View.GONE);
				holder.actionLayout.setVisibility(View.GONE);
				holder.promotionLayout.setVisibility(View.GONE);
			}
			holder.promotionLayout.setOnClickListener(new OrderCartItemClickListener(this, cartItem));
			// 0 hides the view. Any other value shows it with its text, and the
			// discount line below follows the same rule.
			if (cartItem.noteVisible == 0) {
				holder.noteText.setVisibility(View.GONE);
			} else {
				holder.noteText.setVisibility(View.VISIBLE);
				holder.noteText.setText(cartItem.noteText);
			}
			if (cartItem.discountVisible == 0) {
				holder.discountText.setVisibility(View.GONE);
			} else {
				holder.discountText.setVisibility(View.VISIBLE);
				holder.discountText.setText(cartItem.discountText);
			}
		}
		return v;
	}
}
