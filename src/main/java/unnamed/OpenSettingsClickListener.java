/*
 * Click listener created by OptionListAdapter that opens LocalSettingsActivity from the adapter's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {

	private OptionListAdapter owner;
	
	OpenSettingsClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
		owner.activity.startActivity(intent);
	}

	
}
