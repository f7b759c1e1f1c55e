/*
 * Refresh callback for a CListGridImgTxtView that pushes the view's current item list into its
 * grid adapter through update.
 */
package unnamed;

import cn.zhui.client3679244.view.CListGridImgTxtView;

/**
 * 格子列表刷新监听类
 */
public final class GridRefreshListener
  implements ActionCallback
{
  private CListGridImgTxtView view;

  public GridRefreshListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  public final void onRefresh()
  {
    CListGridImgTxtView.getGridAdapter(this.view).update(CListGridImgTxtView.getItems(this.view));
  }
}
