/*
 * Removes a deleted comment from the list once its row's fade-out ends, then notifies the adapter
 * so the row disappears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3679244.view.WeShopCommentListView;

final class FadeOutAnimationListener
  implements Animation.AnimationListener
{
  private FadeOutRunnable fadeOut;

  FadeOutAnimationListener(FadeOutRunnable fadeOut)
  {
    this.fadeOut = fadeOut;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // Removal waits for the animation to end so the row stays on screen while it fades.
    WeShopCommentListView.getComments(this.fadeOut.runnable.parent.adapter.commentListView).remove(this.fadeOut.runnable.parent.comment);
    WeShopCommentListView.getCommentAdapter(this.fadeOut.runnable.parent.adapter.commentListView).notifyDataSetChanged();
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
