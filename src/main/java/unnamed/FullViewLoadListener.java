/*
 * Load callback for a CListFullView that reloads the list when invoked.
 */
package unnamed;

import cn.zhui.client3679244.view.CListFullView;

/**
 * 加载监听
 */
public final class FullViewLoadListener
  implements LoadCallback
{
  private CListFullView view;

  public FullViewLoadListener(CListFullView view)
  {
    this.view = view;
  }

  public final void onLoad()
  {
    CListFullView.reload(this.view);
  }
}
