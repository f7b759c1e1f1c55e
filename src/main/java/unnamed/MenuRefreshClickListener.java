/*
 * Refresh entry of the side menu. It calls the bar's refresh callback when one is set, and does
 * nothing otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.BaseMenuBar;

final class MenuRefreshClickListener
  implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuRefreshClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    if (BaseMenuBar.getRefreshCallback(this.adapter.bar) != null)
      BaseMenuBar.getRefreshCallback(this.adapter.bar).onRefresh();
  }
}
