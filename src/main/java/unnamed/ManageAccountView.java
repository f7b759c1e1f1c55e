/*
 * Builds the account menu. It inflates the layout, fills the activity's list view with four text
 * entries using the platform's one-line item layout, sends taps to ManageAccountItemClickListener
 * and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3679244.ManageAccountActivity;
import cn.zhui.client3679244.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context c) {
		super(c);
		this.activity = activity;

		this.inflate(c, R.layout.activity_manage_account, this);
		activity.listView = (ListView)findViewById(R.id.myaccount);
		activity.listView.setDividerHeight(1);

		// The entry order must match the position switch in ManageAccountItemClickListener, or
		// taps open the wrong screen.
		String[] strings = new String[] {
			activity.getString(R.string.xx_change_nickname),
			activity.getString(2131165249),
			activity.getString(2131165351),
			activity.getString(R.string.xx_user_info)
		};

		activity.listView.setAdapter(new ArrayAdapter(activity, (int)android.R.layout.simple_list_item_1, strings));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.updateTitle(getResources().getString(R.string.xx_manage_account), null);
	}
}
