/*
 * Turns the comment input into a reply to the tapped comment. It focuses the field, fills it with
 * an @nickname: prefix and opens the keyboard. It also records which comment and user the reply
 * targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class CommentReplyClickListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem comment;
  private int position;

  CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  public final void onClick(View view)
  {
    WeShopCommentListView.getCommentInput(this.adapter.commentListView).setBackgroundResource(2130837580);
    WeShopCommentListView.getCommentInput(this.adapter.commentListView).requestFocus();
    // The prefix is kept on the view as well as placed in the field.
    WeShopCommentListView.setReplyPrefix(this.adapter.commentListView, "@" + this.comment.nickName + ":");
    WeShopCommentListView.getCommentInput(this.adapter.commentListView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.commentListView));
    // Places the cursor after the prefix, whose length is the nickname plus two; for "Ann" the
    // text "@Ann:" puts the cursor at 5.
    WeShopCommentListView.getCommentInput(this.adapter.commentListView).setSelection(2 + this.comment.nickName.length());
    ((InputMethodManager)WeShopCommentListView.getCommentInput(this.adapter.commentListView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.commentListView), 0);
    // Both ids are read from the adapter list at the row position the listener was bound with.
    WeShopCommentListView.setReplyUserId(this.adapter.commentListView, ((CommentItem)this.adapter.list.get(this.position)).replyId);
    WeShopCommentListView.setReplyCommentId(this.adapter.commentListView, ((CommentItem)this.adapter.list.get(this.position)).commentId);
  }
}
