/*
 * Applies a successful page of the second list, posted by LoadSecondListTask, to the
 * personal-center view. It stores the page index, page count and result, sets the last-page flag,
 * dismisses the loading dialog, and merges the sections into the held list and its adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class SecondListLoadedTask
  implements Runnable
{
  private PersonalCenterResult result;
  private LoadSecondListTask task;
  
  SecondListLoadedTask(LoadSecondListTask task, PersonalCenterResult result)
  {
    this.task = task;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.setSecondPage(task.view, this.result.pageInfo.pageIndex);
    WeShopPersonalCenterView.setSecondPageCount(task.view, this.result.pageInfo.pageCount);
    // Only equality marks the last page. Index 4 of 4 sets isLastPage, while 3 of 4 clears it.
    if (WeShopPersonalCenterView.getSecondPage(task.view) == WeShopPersonalCenterView.getSecondPageCount(task.view))
      WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    WeShopPersonalCenterView.setSecondResult(task.view, this.result);
    // For later pages, the new sections are appended to the held list before the adapter is
    // notified.
    if (WeShopPersonalCenterView.getSecondPage(task.view) > 1)
    {
      WeShopPersonalCenterView.getSecondList(task.view).addAll(this.result.sections);
      WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
    }
    else
    {
      WeShopPersonalCenterView.setSecondList(task.view, this.result.sections);
      // A running refresh with an existing adapter reuses it, and the refreshing flag is cleared
      // only after the notify.
      if ((WeShopPersonalCenterView.isRefreshing(task.view)) && (WeShopPersonalCenterView.getSecondAdapter(task.view) != null))
      {
        WeShopPersonalCenterView.getSecondAdapter(task.view).data = this.result.sections;
        WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(task.view, false);
      }
      else
      {
        // Otherwise a new list adapter is built on the held list and replaces whatever adapter the
        // list view had.
        WeShopPersonalCenterView.setSecondAdapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getSecondList(task.view)));
        WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getSecondAdapter(task.view));
      }
    }
    // Visibility follows the held list after the merge.
    if (WeShopPersonalCenterView.getSecondList(task.view).size() > 0)
    {
      WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
      return;
    }
    WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
    WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
  }
}
