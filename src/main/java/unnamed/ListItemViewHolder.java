/*
 * Holds a row's child views so recycled rows skip findViewById; the list view passed in is not
 * stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3679244.view.MListView;

public final class ListItemViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView badge;
	ImageView arrow;
	TextView extra;
	
	ListItemViewHolder(MListView listView) {	
	}
}
