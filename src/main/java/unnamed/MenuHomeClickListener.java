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
  private MenuItemAdapter adapter;

  MenuHomeClickListener(MenuItemAdapter paramMenuItemAdapter)
  {
    this.adapter = paramMenuItemAdapter;
  }

  public final void onClick(View paramView)
  {
    // Closes the menu before leaving.
    this.adapter.bar.toggle();
    Intent localIntent = new Intent(this.adapter.activity, main.class);
    // FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP returns to an existing main and
    // removes the activities above it, instead of stacking a new one.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.activity.startActivity(localIntent);
  }
}
