/*
 * Renders each ListItem as a row with an optional image, an HTML-formatted title and an optional
 * price; the other row widgets are always hidden. Rows are recycled through a ListItemViewHolder
 * kept as the view's tag. Each row gets a click listener that dispatches the item's action.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.MListView;

import java.util.List;

/**
 * Items显示适配器 .
 */
public final class ListAdapter extends BaseCommentAdapter {

	private LayoutInflater inflater;
	final MListView listView;
	private BaseActivity activity;
	/**
	 * This field is package-visible so ListUpdateTask can swap in a new list before
	 * notifyDataSetChanged; getCount and getItem read this field.
	 */
	List items;

	public ListAdapter(MListView listView, final BaseActivity activity,
			final CommentAdapterListener commentCallback,
			final List items) {
		super(activity, commentCallback, items);
		this.inflater = LayoutInflater.from(activity);
		this.listView = listView;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	protected final View createItemView(int position, View convertView,
			final ViewGroup parent) {
		ListItemViewHolder localListItemViewHolder;
		ListItem localItem = (ListItem) this.items.get(position);
		// Only new rows inflate the layout and look up the seven child views. Recycled rows reuse
		// the holder from their tag, which is why every field below is set again on each bind.
		if (convertView == null) {
			localListItemViewHolder = new ListItemViewHolder(this.listView);
			// Inflating with a null parent means the layout root's own layout params are not
			// applied from the list.
			convertView = this.inflater.inflate(
					2130903096, null);
			localListItemViewHolder.icon = ((ImageView) convertView
					.findViewById(R.id.nativeitemlist_item_icon));
			localListItemViewHolder.title = ((TextView) convertView
					.findViewById(R.id.nativeitemlist_item_title));
			localListItemViewHolder.subtitle = ((TextView) convertView
					.findViewById(R.id.nativeitemlist_item_subtitle));
			localListItemViewHolder.price = ((TextView) convertView
					.findViewById(R.id.nativeitemlist_item_price));
			localListItemViewHolder.badge = ((TextView) convertView
					.findViewById(R.id.nativeitemlist_item_badge));
			localListItemViewHolder.arrow = ((ImageView) convertView
					.findViewById(R.id.nativeitemlist_item_arrow));
			localListItemViewHolder.extra = ((TextView) convertView
					.findViewById(R.id.nativeitemlist_item_extra));
			convertView.setTag(localListItemViewHolder);
		} else {
			localListItemViewHolder = (ListItemViewHolder) convertView
					.getTag();
		}
		// Only the first image URL is used, and an empty string hides the icon.
		if (!localItem.imageUrls.get(0).equals("")) {
			localListItemViewHolder.icon.setVisibility(View.VISIBLE);
			// The icon is 95dp square, and the same pixel size is passed to both the image URL
			// builder and the loader.
			int iconSize = NetworkUtils.dipToPx(this.activity, 95.0F);
			this.activity.imageLoader.loadImage(
					this.activity,
					ApiClient.getImageUrl(
							this.activity,
							(String) localItem.imageUrls.get(0), iconSize, iconSize),
					localListItemViewHolder.icon, this.activity.defaultImage, iconSize,
					iconSize, null, 0);
		} else {
			localListItemViewHolder.icon.setVisibility(View.GONE);
		}
		if (!localItem.title.equals("")) {
			localListItemViewHolder.title.setVisibility(View.VISIBLE);
			// The title is parsed as HTML, so its tags are rendered rather than shown as text.
			localListItemViewHolder.title.setText(Html.fromHtml(localItem.title));
		} else {
			localListItemViewHolder.title.setVisibility(View.GONE);
		}
		// A null price hides the price view.
		if (localItem.price != null) {
			localListItemViewHolder.price.setVisibility(View.VISIBLE);
			localListItemViewHolder.price.setText(localItem.price.getText());
		} else {
			localListItemViewHolder.price.setVisibility(View.GONE);
		}
		// These four views are hidden on every bind, including recycled rows.
		localListItemViewHolder.subtitle.setVisibility(View.GONE);
		localListItemViewHolder.badge.setVisibility(View.GONE);
		localListItemViewHolder.arrow.setVisibility(View.GONE);
		localListItemViewHolder.extra.setVisibility(View.GONE);
		// A new listener is made on each bind, so a recycled row always dispatches the item it now
		// shows.
		convertView.setOnClickListener(new ListItemClickListener(this, localItem));
		return convertView;
	}
}
