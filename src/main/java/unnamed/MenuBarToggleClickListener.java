/*
 * Click handler that calls toggle on its BaseMenuBar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.BaseMenuBar;

/**
 * 侧边菜单按钮动作监听器
 */
public final class MenuBarToggleClickListener
  implements View.OnClickListener
{
  private BaseMenuBar bar;

  public MenuBarToggleClickListener(BaseMenuBar bar)
  {
    this.bar = bar;
  }

  public final void onClick(View v)
  {
    this.bar.toggle();
  }
}
