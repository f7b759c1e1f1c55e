/*
 * Lists the shop home goods two per row, where each element of items is a ShopRowData holding a
 * left and a right ListItem. getView reuses a ShopRowViewHolder. For each half it sets the image
 * height from the screen width, loads the item's first image through the activity's image loader,
 * fills in title and price, and attaches a click listener that carries the item. A row without a
 * right item makes that half invisible, and a hidden half is shown again when the row is recycled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * 店铺首页商品列表显示适配器
 */
public final class ShopHomeAdapter extends BaseAdapter {
	/**
	 * Each element is a ShopRowData. setItems swaps this reference.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	/**
	 * Supplies the image loader and the context used for dp conversion.
	 */
	BaseActivity activity;
	
	/**
	 * Source of the screen width used to size the images.
	 */
	private WeShopShopHomeView homeView;

	public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity,
			ArrayList items) {
		this.homeView = homeView;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Only swaps the reference. The list view sees the new rows once it is redrawn or notified
	 * elsewhere.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View view,
			final ViewGroup  parent) {
		ShopRowViewHolder holder;
		View rowView;
		// Both halves are read before binding. rightItem may be null for a row that holds only one
		// item.
		final ListItem leftItem = ((ShopRowData) items.get(position)).leftItem;
		final ListItem rightItem = ((ShopRowData) items.get(position)).rightItem;

		// A new row looks up its views once and keeps them in the tag. A recycled row reuses them.
		if (view == null) {
			holder = new ShopRowViewHolder(homeView);

			rowView = inflater.inflate(R.layout.shop_home_list_row, null);

			holder.leftRow = (LinearLayout) rowView
					.findViewById(R.id.shopHomeListRowLeft);
			holder.leftImage = (ImageView) rowView
					.findViewById(R.id.shopHomeListRowImageLeft);
			holder.leftTitle = (TextView) rowView
					.findViewById(R.id.shopHomeListRowTitleLeft);
			holder.leftPrice = (TextView) rowView
					.findViewById(R.id.shopHomeListRowPriceLeft);
			holder.leftImageContainer=(RelativeLayout) rowView.findViewById(R.id.shopHomeListRowImageContainerLeft);
			
			holder.rightImageContainer=(RelativeLayout) rowView.findViewById(R.id.shopHomeListRowImageContainerRight);
			holder.rightRow = (LinearLayout) rowView
					.findViewById(R.id.shopHomeListRowRight);
			holder.rightImage = (ImageView) rowView
					.findViewById(R.id.shopHomeListRowImageRight);
			holder.rightTitle = (TextView) rowView
					.findViewById(R.id.shopHomeListRowTitleRight);
			holder.rightPrice = (TextView) rowView
					.findViewById(R.id.shopHomeListRowPriceRight);

			rowView.setTag(holder);
		} else {
			holder = (ShopRowViewHolder) view.getTag();
			rowView = view;
		}

		if(leftItem == null){
			rowView = null;
		}else{
			// 左侧图片及其容器的高度按一行两张图的宽度计算
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) holder.leftImage
					.getLayoutParams();
			LinearLayout.LayoutParams leftContainerParams = (LinearLayout.LayoutParams) holder.leftImageContainer
					.getLayoutParams();

			// Example: on a 1080 px screen where 30dp is 90 px, the height is (1080 - 90) / 2 =
			// 495 px. Integer division drops any odd pixel.
			leftImageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils
					.dipToPx(activity, 30.0F))
					/ 2;
			leftContainerParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils
					.dipToPx(activity, 30.0F)) / 2;

			// Setting the params back makes the new heights take effect, including on a recycled
			// row.
			holder.leftImageContainer.setLayoutParams(leftContainerParams);
			holder.leftImage.setLayoutParams(leftImageParams);
			
			// Only the first image is used; an empty images list loads none. The requested size
			// subtracts 15dp instead of 30dp, e.g. (1080 - 45) / 2 = 517 px.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, leftItem.imageUrls.isEmpty() ? "" : leftItem.imageUrls
					.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2),
					holder.leftImage, ((WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2), ((WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2), null, 0);

			holder.leftTitle.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.getText());

			// The listener holds the ListItem itself, so a tap acts on the item shown at bind
			// time.
			holder.leftRow.setOnClickListener(new ShopHomeLeftItemClickListener(this, leftItem));

			// INVISIBLE rather than GONE keeps the right half's space in the layout, so a lone
			// left item stays where it is.
			if (rightItem == null) {
				holder.rightRow.setVisibility(View.INVISIBLE);
			} else {
				// Reset because a recycled row may have hidden this half for an earlier one-item
				// row.
				holder.rightRow.setVisibility(View.VISIBLE);

				RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) holder.rightImage
						.getLayoutParams();
				LinearLayout.LayoutParams rightContainerParams = (LinearLayout.LayoutParams) holder.rightImageContainer
						.getLayoutParams();

				// Same height as the left half, so the two images in a row line up.
				rightImageParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils
						.dipToPx(activity, 30.0F)) / 2;
				rightContainerParams.height = (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils
						.dipToPx(activity, 30.0F)) / 2;

				holder.rightImageContainer.setLayoutParams(rightContainerParams);
				holder.rightImage.setLayoutParams(rightImageParams);
				// Uses the same first-image rule and 15dp-based request size as the left image.
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, rightItem.imageUrls.isEmpty() ? "" : rightItem.imageUrls
						.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2),
						holder.rightImage, ((WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2), ((WeShopShopHomeView.getScreenWidth(homeView) - NetworkUtils.dipToPx(activity, 15.0F)) / 2), null, 0);

				holder.rightTitle.setText(rightItem.title);
				holder.rightPrice.setText(rightItem.price.getText());

				holder.rightRow.setOnClickListener(new ShopHomeRightItemClickListener(this, rightItem));
			}
		}
		return rowView;
	}
}
