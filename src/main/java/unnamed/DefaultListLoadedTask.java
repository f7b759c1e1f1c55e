/*
 * Applies a successful page of the default item list, posted by LoadDefaultListTask, to the
 * personal-center view. It stores the page index, page count and result, and sets the last-page
 * flag. It dismisses the loading dialog, merges the items into the held list and regroups them
 * into adapter rows, then shows either the list or the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class DefaultListLoadedTask
  implements Runnable
{
  private PersonalCenterResult result;
  private LoadDefaultListTask task;
  
  DefaultListLoadedTask(LoadDefaultListTask task, PersonalCenterResult result)
  {
    this.task = task;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.setDefaultPage(task.view, this.result.pageInfo.pageIndex);
    WeShopPersonalCenterView.setDefaultPageCount(task.view, this.result.pageInfo.pageCount);
    // Only equality marks the last page. Index 3 of 3 sets isLastPage, while 2 of 3 clears it.
    if (WeShopPersonalCenterView.getDefaultPage(task.view) == WeShopPersonalCenterView.getDefaultPageCount(task.view))
      WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    WeShopPersonalCenterView.setDefaultResult(task.view, this.result);
    // For page 2 and later, the items are appended, and the rows are rebuilt from the whole held
    // list rather than from the new page alone.
    if (WeShopPersonalCenterView.getDefaultPage(task.view) > 1)
    {
      WeShopPersonalCenterView.getDefaultList(task.view).addAll(this.result.items);
      WeShopPersonalCenterView.setDefaultRows(task.view, WeShopPersonalCenterView.groupIntoRows(task.view, WeShopPersonalCenterView.getDefaultList(task.view)));
      WeShopPersonalCenterView.getDefaultAdapter(task.view).data = WeShopPersonalCenterView.getDefaultRows(task.view);
      WeShopPersonalCenterView.getDefaultAdapter(task.view).notifyDataSetChanged();
    }
    else
    {
      // Page 1 replaces the held list. The adapter is updated only while a refresh is running and
      // an adapter already exists.
      WeShopPersonalCenterView.setDefaultList(task.view, this.result.items);
      if ((WeShopPersonalCenterView.isRefreshing(task.view)) && (WeShopPersonalCenterView.getDefaultAdapter(task.view) != null))
      {
        WeShopPersonalCenterView.setRefreshing(task.view, false);
        WeShopPersonalCenterView.setDefaultRows(task.view, WeShopPersonalCenterView.groupIntoRows(task.view, this.result.items));
        WeShopPersonalCenterView.getDefaultAdapter(task.view).data = WeShopPersonalCenterView.getDefaultRows(task.view);
        WeShopPersonalCenterView.getDefaultAdapter(task.view).notifyDataSetChanged();
      }
    }
    // Visibility follows the held list after the merge, so an empty first page shows the empty
    // view.
    if (WeShopPersonalCenterView.getDefaultList(task.view).size() > 0)
    {
      WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
      return;
    }
    WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
    WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
  }
}
