/*
 * Opens the commenter's profile action when the commenter has a positive user id and the list is
 * not of action type 222; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentUserClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem comment;

  CommentUserClickListener(CommentListAdapter adapter, CommentItem comment)
  {
    this.adapter = adapter;
    this.comment = comment;
  }

  public final void onClick(View view)
  {
    if ((this.comment.userId > 0L) && (WeShopCommentListView.getActionItem(this.adapter.commentListView).actionType != 222))
    {
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 200009;
      // For user 57 the parameter is "&hpUid=57".
      actionItem.actionParam = ("&hpUid=" + this.comment.userId);
      ActionDispatcher.dispatch(this.adapter.activity, actionItem, null);
    }
  }
}
