/*
 * Each call to load starts a new thread that runs a HistoryLoadRunnable given this loader, which
 * carries the list view.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopMessageHistroyListView;

public class HistoryLoader
{
  public final WeShopMessageHistroyListView listView;

  public HistoryLoader(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }

  public void load()
  {
    new Thread(new HistoryLoadRunnable(this)).start();
  }
}
