/*
 * Forwards every touch on the attached view to the activity's handleTouch hook.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;

	public BaseActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent e) {
		activity.handleTouch();
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
