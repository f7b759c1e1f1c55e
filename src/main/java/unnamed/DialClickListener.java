/*
 * Opens the phone dialer with the current map card's number. ACTION_DIAL only fills in the number,
 * and the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3679244.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardInitTask task;

	DialClickListener(MapCardInitTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		Uri phone = Uri.parse("tel:" + MapCardActivity.getCard(task.activity).tel);
		Intent intent = new Intent(Intent.ACTION_DIAL, phone);
		task.activity.startActivity(intent);
	}
}
