/*
 * Loads the next page of a CListFullView when the list is scrolled to its end, and stops once the
 * last page is reached or a load is already running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.CListFullView;

/**
 * 滚动监听
 */
public final class FullViewScrollListener
  implements ScrollCallback
{
  private CListFullView view;

  public FullViewScrollListener(CListFullView view)
  {
    this.view = view;
  }

  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // Fires only when the rows overflow the screen, the last row is visible, and this end position
    // was not handled yet. For example, with 10 rows, 6 visible and firstVisible 4, 4 + 6 == 10
    // triggers it.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListFullView.getLastFirstItem(this.view)))
    {
      CListFullView.setLastFirstItem(this.view, firstVisible);
      // Refresh is set to false so that FullViewUpdateRunnable appends the new page instead of
      // clearing the stored lists.
      if ((CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view)) && (!CListFullView.isLoading(this.view)))
      {
        CListFullView.setRefresh(this.view, false);
        CListFullView.nextPage(this.view);
        CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadRunnable(this.view)).start();
      }
    }
  }
}
