/*
 * On each click, calls the activity's selectItem with the value fixed at construction and true, so
 * each selectable value needs its own listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.BaseActivity;

public final class SelectItemClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int value;

	public SelectItemClickListener(BaseActivity activity, int i) {
		this.activity = activity;
		this.value = i;
	}

	public final void onClick(View v) {
		activity.selectItem(value, true);
	}
}
