/*
 * Confirms a choice from a range dialog: it dismisses the dialog, saves the range value to the
 * submit view's submit params and shows that value in the range label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.component.MyRange;
import cn.zhui.client3679244.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView	submitView;
	
	private Dialog dialog;
	
	private MyRange range;
	
	public RangeSelectClickListener(WeShopOrderSubmitView view,Dialog dialog,MyRange range) {
		this.submitView = view;
		this.dialog = dialog;
		this.range = range;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The stored param and the label both read range.getValue(), and the label formats it
		// through the goods_list_rang string, so the two always match.
		WeShopOrderSubmitView.getSubmitParams(submitView).rangeValue = range.getValue();
		WeShopOrderSubmitView.getRangeText(submitView).setText(
			String.format(submitView.getResources().getString(R.string.goods_list_rang), range.getValue()));
	}

}
