/*
 * Keeps a BaseMenuBar's flags in step with its show animation. Animating is set at the start, and
 * at the end the menu is marked shown and animating is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3679244.view.BaseMenuBar;

/**
 * 侧边菜单显示动作监听
 */
public final class MenuBarShowAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar bar;

  public MenuBarShowAnimationListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // The menu counts as shown only after the animation has finished.
    BaseMenuBar.setMenuShown(this.bar, true);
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
