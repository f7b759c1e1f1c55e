/*
 * When clicked, dispatches the action item in the submit view's submit info, using that view's
 * activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	
	private WeShopOrderSubmitView view;

	
	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getSubmitInfo(view).actionItem, null);
	}
}
