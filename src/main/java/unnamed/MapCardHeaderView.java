/*
 * Inflates the card layout and passes its image, text and map views to the activity through static
 * setters. startLoading is called only after all of those views have been registered.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.MapCardActivity;
import cn.zhui.client3679244.R;

public final class MapCardHeaderView extends LinearLayout {
	public MapCardHeaderView(MapCardActivity activity, Context c) {
		super(c);

		this.inflate(c, R.layout.card, this);
		MapCardActivity.setCardImage(activity, (ImageView)findViewById(R.id.cardImg));
		MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.cardTitle));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.cardAddress));
		MapCardActivity.setTelView(activity, (TextView)findViewById(R.id.cardTel));
		MapCardActivity.setUnitView(activity, (TextView)findViewById(R.id.cardUnit));
		MapCardActivity.setMapLayout(activity, (RelativeLayout)findViewById(R.id.cardMap));
		MapCardActivity.startLoading(activity);
	}
}
