/*
 * Fills the card views from the activity's current card. It requests the card image at the
 * activity's width and height with a placeholder, sets the title, address, unit and phone text,
 * and wires the dial button. The card title also becomes the screen title.
 */
package unnamed;

import cn.zhui.client3679244.MapCardActivity;

public final class MapCardInitTask implements Runnable {
	final MapCardActivity activity;

	public MapCardInitTask(MapCardActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// The same width and height are used both to build the image URL and as the target size
		// for the loader.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl,
				MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getCardImageView(activity),
				activity.placeholder, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);

		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getUnitView(activity).setText(MapCardActivity.getCard(activity).unit);
		MapCardActivity.getTelView(activity).setText(MapCardActivity.getCard(activity).tel);
		// The dial listener reads the phone number from the card when it is clicked, not now.
		MapCardActivity.getDialButton(activity).setOnClickListener(new DialClickListener(this));

		activity.updateTitle(MapCardActivity.getCard(activity).title, null);
	}
}
