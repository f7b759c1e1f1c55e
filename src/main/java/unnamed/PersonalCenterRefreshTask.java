/*
 * Runs refreshView on the given personal center view; as a Runnable it can be posted or run later.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefreshTask(WeShopPersonalCenterView v) {
		this.view = v;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refreshView(this.view);
	}
}
