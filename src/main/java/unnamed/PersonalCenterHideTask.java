/*
 * Hides the personal center's loading view with GONE, so it also takes no layout space; as a
 * Runnable it can be posted to a handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
	private WeShopPersonalCenterView view;
	
	public PersonalCenterHideTask(WeShopPersonalCenterView v) {
		this.view = v;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
	}
}
