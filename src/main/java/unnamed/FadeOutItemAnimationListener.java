/*
 * Finishes a comment deletion once the row's fade-out ends. The comment is removed from the
 * adapter's list and the list is refreshed; when that empties it, the empty view replaces the
 * list. It reaches the adapter and item through the FadeOutItemRunnable, DeleteCommentRunnable and
 * click-listener chain.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.view.WeShopDetailPageView;

final class FadeOutItemAnimationListener implements Animation.AnimationListener {
   private FadeOutItemRunnable task;


   FadeOutItemAnimationListener(FadeOutItemRunnable task) {
      this.task = task;
   }


   public final void onAnimationEnd(Animation animation) {
      // Removal waits for the animation end, so the row fades out before the list redraws without
      // it. The item is removed by object, not by position.
      this.task.task.listener.adapter.items.remove(this.task.task.listener.item);
      WeShopDetailPageView.getCommentAdapter(this.task.task.listener.adapter.detailView).notifyDataSetChanged();
      // When the last comment is gone, the list is hidden and the empty view is shown with the
      // no-comment text.
      if(this.task.task.listener.adapter.items.size() <= 0) {
         WeShopDetailPageView.getCommentListLayout(this.task.task.listener.adapter.detailView).setVisibility(View.GONE);
         WeShopDetailPageView.getEmptyLayout(this.task.task.listener.adapter.detailView).setVisibility(View.VISIBLE);
         WeShopDetailPageView.getEmptyTextView(this.task.task.listener.adapter.detailView).setText(R.string.no_comment);
      }

   }

   /**
    * Neither repeat nor start needs any handling.
    */
   public final void onAnimationRepeat(Animation animation) {}

   public final void onAnimationStart(Animation animation) {}
}
