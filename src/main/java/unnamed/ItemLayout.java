/*
 * A list row view. It inflates the item layout into itself and exposes the icon and title views as
 * public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;

public final class ItemLayout extends LinearLayout {
	public View iconView;
	public TextView titleView;

	public ItemLayout(BaseActivity activity, Context c) {
		super(c);

		this.inflate(c, R.layout.activity_main_item, this);
		this.iconView = findViewById(R.id.icon);
		this.titleView = (TextView)findViewById(R.id.title);
	}
}
