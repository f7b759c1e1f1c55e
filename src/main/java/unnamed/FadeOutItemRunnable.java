/*
 * Runs on the UI thread after a successful delete and fades the deleted comment's row from fully
 * opaque to transparent over 500 ms. The attached listener removes the item once the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class FadeOutItemRunnable implements Runnable {
   final DeleteCommentRunnable task;


   FadeOutItemRunnable(DeleteCommentRunnable task) {
      this.task = task;
   }


   public final void run() {
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(500L);
      animation.setAnimationListener(new FadeOutItemAnimationListener(this));
      // getChildAt takes an index among the visible rows, so the adapter position is offset by the
      // first visible position. For example, position 7 with first visible 5 gives child 2.
      WeShopDetailPageView.getCommentListView(this.task.listener.adapter.detailView).getChildAt(this.task.listener.position - WeShopDetailPageView.getCommentListView(this.task.listener.adapter.detailView).getFirstVisiblePosition()).startAnimation(animation);
   }
}
