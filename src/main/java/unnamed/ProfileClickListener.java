/*
 * Handles an avatar tap on a comment row by opening that commenter's profile. It dispatches an
 * action whose parameter carries the user id, so user 42 gives "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class ProfileClickListener implements View.OnClickListener {
   private RecentCommentAdapter adapter;
   private CommentItem item;


   ProfileClickListener(RecentCommentAdapter adapter, CommentItem item) {
      this.adapter = adapter;
      this.item = item;
   }


   public final void onClick(View view) {
      // An id of 0 or below opens nothing.
      if(this.item.userId > 0L) {
         ActionItem action = new ActionItem();
         action.actionType = 200009;
         action.actionParam = "&hpUid=" + this.item.userId;
         ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.detailView), action, null);
      }

   }
}
