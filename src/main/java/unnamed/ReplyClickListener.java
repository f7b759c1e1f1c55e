/*
 * Prepares the comment box for a reply. It restyles and focuses the input, fills it with an
 * "@nickname:" prefix, places the cursor after that prefix and shows the keyboard. It then records
 * on the detail view the reply-to id and comment id of the row's entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
   private RecentCommentAdapter adapter;
   private CommentItem item;
   private int position;


   ReplyClickListener(RecentCommentAdapter adapter, CommentItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }


   public final void onClick(View view) {
      WeShopDetailPageView.getCommentInput(this.adapter.detailView).setBackgroundResource(R.drawable.comment_rect2);
      WeShopDetailPageView.getCommentInput(this.adapter.detailView).requestFocus();
      WeShopDetailPageView.setReplyPrefix(this.adapter.detailView, "@" + this.item.nickName + ":");
      WeShopDetailPageView.getCommentInput(this.adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.detailView));
      // The offset adds 2 for the "@" and ":" around the name, so "Ann" gives "@Ann:" with the
      // cursor at 5.
      WeShopDetailPageView.getCommentInput(this.adapter.detailView).setSelection(this.item.nickName.length() + 2);
      ((InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.detailView), 0);
      // The ids are read from the adapter list at the stored position, not from the captured item,
      // so they come from whatever entry that position holds at click time.
      WeShopDetailPageView.setReplyToId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).replyId);
      WeShopDetailPageView.setReplyCommentId(this.adapter.detailView, ((CommentItem)this.adapter.items.get(this.position)).commentId);
   }
}
