package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3679244.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Timer task that toggles the soft keyboard for the home view's activity window.
 */
public final class ShowKeyboardTask extends TimerTask {
	private WeShopShopHomeView homeView;

	public ShowKeyboardTask(WeShopShopHomeView view) {
		this.homeView = view;
	}

	public final void run() {
		((InputMethodManager) WeShopShopHomeView.getActivity(homeView)
				.getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}
