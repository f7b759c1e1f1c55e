/*
 * Handles a choice in the dialog built from a load result. Indexes below the action count run that
 * action, and the next index retries loading.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3679244.view.ContentShowView;

public final class ContentActionDialogListener implements
		DialogInterface.OnClickListener {
	private Context context;
	private ActionInfo actionInfo;
	private CharSequence[] labels;
	private ContentShowView contentView;

	public ContentActionDialogListener(ContentShowView contentView,
			ActionInfo actionInfo, Context context,
			CharSequence[] labels) {
		this.contentView = contentView;
		this.actionInfo = actionInfo;
		this.context = context;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Items are the actions in order, then a retry entry. For example, with 3 actions, which 0
		// to 2 dispatches an action and 3 reloads unless noRetry is set.
		if (which < this.actionInfo.actions.size()) {
			ActionDispatcher.dispatch(this.context, this.actionInfo.actions.get(which),
							null);
		}else if ((which == this.actionInfo.actions.size())
				&& (!this.actionInfo.noRetry)) {
			// The reload runs the view's load runnable on a new thread.
			new Thread(this.contentView.loadContent).start();
		} else {
			CharSequence[] arrayOfCharSequence = this.labels;
		}
	}
}
