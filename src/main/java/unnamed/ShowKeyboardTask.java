/*
 * TimerTask that toggles the soft keyboard for the home view's activity when the timer fires.
 * toggleSoftInput flips the current state, showing the keyboard if hidden and hiding it if shown.
 * The task runs on the Timer's own thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3679244.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShowKeyboardTask(WeShopShopHomeView view) {
		this.homeView = view;
	}

	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
				.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
