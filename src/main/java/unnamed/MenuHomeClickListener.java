/*
 * Home entry of the side menu. It toggles the bar, then starts main with CLEAR_TOP and SINGLE_TOP,
 * so an existing main instance is brought forward with the activities above it finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.main;

/**
 * 侧边菜单首页
 */
final class MenuHomeClickListener
  implements View.OnClickListener
{
  /**
   * Gives access to the bar and the activity.
   */
  private MenuItemAdapter adapter;

  MenuHomeClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    this.adapter.bar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
