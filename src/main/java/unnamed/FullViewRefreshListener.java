/*
 * Refresh callback for a CListFullView that completes the view's refresh through completeRefresh
 * when invoked.
 */
package unnamed;

import cn.zhui.client3679244.view.CListFullView;

/**
 * 刷新监听
 */
public final class FullViewRefreshListener
  implements ActionCallback
{
  private CListFullView view;

  public FullViewRefreshListener(CListFullView view)
  {
    this.view = view;
  }

  public final void onRefresh()
  {
    CListFullView.completeRefresh(this.view);
  }
}
