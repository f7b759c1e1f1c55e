/*
 * Opens ShareActivity, passing the action item and the group's title as the extras ActionItem and
 * Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ShareActivity;
import cn.zhui.client3679244.view.ContentShowView;

/**
 * 分享按钮事件 .
 */
public final class ShareActionClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionGroup actionGroup;
	private ActionItem actionItem;

	public ShareActionClickListener(ContentShowView contentView,
			ActionItem actionItem, ActionGroup actionGroup) {
		this.contentView = contentView;
		this.actionItem = actionItem;
		this.actionGroup = actionGroup;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.contentView.context, ShareActivity.class);
		// putExtra needs ActionItem to be Serializable or Parcelable, because Intent has no other
		// overload for arbitrary objects.
		intent.putExtra("ActionItem", this.actionItem);
		intent.putExtra("Title", this.actionGroup.title);
		this.contentView.context.startActivity(intent);
	}
}
