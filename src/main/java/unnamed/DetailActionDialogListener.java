package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeiboDetailPageView;

/**
 * Listener for the detail's action menu. Indices below the action count dispatch that action. The
 * index right after them (Retry) reloads the detail unless the result forbids retry (noRetry).
 */
public final class DetailActionDialogListener implements DialogInterface.OnClickListener {
		private Context context;
		private WeiboDetailPageView detailView;
		private ActionInfo detailData;
		private CharSequence[] items;

		public DetailActionDialogListener(WeiboDetailPageView detailView,
				ActionInfo detailData, Context context,
				CharSequence[] items) {
			this.detailView = detailView;
			this.detailData = detailData;
			this.context = context;
			this.items = items;
		}

		public final void onClick(DialogInterface dialog, int which) {
			if (which < detailData.actions.size()) {
				ActionDispatcher.dispatch(context, 
						this.detailData.actions
								.get(which), null);
			} else if (which == this.detailData.actions.size()
					&& !detailData.noRetry) {
				new Thread(WeiboDetailPageView.getDetailLoader(detailView)).start();
			}
		}
	}
