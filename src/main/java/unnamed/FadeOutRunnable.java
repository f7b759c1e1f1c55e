/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms; its listener removes the
 * item when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class FadeOutRunnable
  implements Runnable
{
  final CommentDeleteRunnable runnable;

  FadeOutRunnable(CommentDeleteRunnable runnable)
  {
    this.runnable = runnable;
  }

  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new FadeOutAnimationListener(this));
    // Child views cover only the visible rows, so the position is offset by the first visible one:
    // position 12 with row 10 first gives child 2.
    WeShopCommentListView.getListView(this.runnable.parent.adapter.commentListView).getChildAt(this.runnable.parent.position - WeShopCommentListView.getListView(this.runnable.parent.adapter.commentListView).getFirstVisiblePosition()).startAnimation(animation);
  }
}
