/*
 * Keeps a BaseMenuBar's flags in step with its hide animation. Animating is set at the start, and
 * at the end the menu is marked hidden and animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3679244.view.BaseMenuBar;

/**
 *  侧边菜单隐藏动作监听
 */
public final class MenuBarHideAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuBarHideAnimationListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // The menu counts as hidden only once the animation ends, not when it starts.
    BaseMenuBar.setMenuShown(this.bar, false);
    BaseMenuBar.setAnimating(this.bar, false);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.bar, true);
  }
}
