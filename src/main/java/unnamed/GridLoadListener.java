/*
 * Load callback for a CListGridImgTxtView that reloads the grid through the view's reload method
 * when invoked.
 */
package unnamed;

import cn.zhui.client3679244.view.CListGridImgTxtView;

/**
 * 列表加载监听
 */
public final class GridLoadListener
  implements LoadCallback
{
  private CListGridImgTxtView view;

  /**
   * 构造方法
   */
  public GridLoadListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  public final void onLoad()
  {
    CListGridImgTxtView.reload(this.view);
  }
}
