/*
 * When clicked, dispatches the list item's action through the adapter's activity, then calls
 * setNeedsReload(true) on the personal center view behind the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {
	private PersonalCenterGridAdapter outer;
	private ListItem	item;

	PersonalCenterItemClickListener(PersonalCenterGridAdapter outer, ListItem item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(outer.activity, item.actionItem, null);
		WeShopPersonalCenterView.setNeedsReload(outer.view, true);
	}
}
