/*
 * Pages a CListGridImgTxtView. When the grid is scrolled to its last row and more pages remain, it
 * advances the page, shows the loading dialog and loads on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3679244.view.CListGridImgTxtView;

/**
 *  格子列表滚动监听控制器
 */
public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView view;

  /**
   * 构造方法
   */
  public GridScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount)
  {
    // All conditions are tested together, so lastFirstItem is recorded only when a load actually
    // starts. On page 3 of 3, or while loading, nothing happens.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListGridImgTxtView.getLastFirstItem(this.view)) && (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view)))
    {
      CListGridImgTxtView.setLastFirstItem(this.view, firstVisible);
      CListGridImgTxtView.setRefresh(this.view, false);
      CListGridImgTxtView.nextPage(this.view);
      CListGridImgTxtView.getLoadingDialog(this.view).show();
      new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
    }
  }

  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
