/*
 * Applies a successful page of the first list, posted by LoadPersonalCenterTask, to the
 * personal-center view. It first drops sections whose detail content is null, then stores the page
 * index, page count and result, and sets the last-page flag. It dismisses the loading dialog and
 * merges the sections into the held list and its adapter, then shows either the list or the empty
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class PersonalCenterLoadedTask
  implements Runnable
{
  private PersonalCenterResult result;
  private LoadPersonalCenterTask task;
  
  PersonalCenterLoadedTask(LoadPersonalCenterTask task, PersonalCenterResult result)
  {
    this.task = task;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    // drop sections without content
    for (int i = 0; i < this.result.sections.size(); i++)
    {
      if (((ShopSection)this.result.sections.get(i)).detail.content == null)
      {
        this.result.sections.remove(i);
        // Stepping i back keeps the section that shifted into slot i from being skipped. For
        // [A(null), B(null), C], A and B are both removed at index 0, and C is kept.
        i--;
      }
    }
    WeShopPersonalCenterView.setFirstPage(task.view, this.result.pageInfo.pageIndex);
    WeShopPersonalCenterView.setFirstPageCount(task.view, this.result.pageInfo.pageCount);
    // Only equality marks the last page. Index 2 of 2 sets isLastPage, while 1 of 2 clears it.
    if (WeShopPersonalCenterView.getFirstPage(task.view) == WeShopPersonalCenterView.getFirstPageCount(task.view))
      WeShopPersonalCenterView.getListView(task.view).isLastPage = true;
    else
      WeShopPersonalCenterView.getListView(task.view).isLastPage = false;
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    WeShopPersonalCenterView.setFirstResult(task.view, this.result);
    // For later pages, the filtered sections are appended to the held list before the adapter is
    // notified.
    if (WeShopPersonalCenterView.getFirstPage(task.view) > 1)
    {
      WeShopPersonalCenterView.getFirstList(task.view).addAll(this.result.sections);
      WeShopPersonalCenterView.getFirstAdapter(task.view).notifyDataSetChanged();
    }
    else
    {
      WeShopPersonalCenterView.setFirstList(task.view, this.result.sections);
      // A running refresh with an existing adapter reuses it: the adapter is pointed at the new
      // sections, notified, and only then is the refreshing flag cleared.
      if ((WeShopPersonalCenterView.isRefreshing(task.view)) && (WeShopPersonalCenterView.getFirstAdapter(task.view) != null))
      {
        WeShopPersonalCenterView.getFirstAdapter(task.view).data = this.result.sections;
        WeShopPersonalCenterView.getFirstAdapter(task.view).notifyDataSetChanged();
        WeShopPersonalCenterView.setRefreshing(task.view, false);
      }
      else
      {
        // Otherwise a new list adapter is built on the held list and put on the list view.
        WeShopPersonalCenterView.setFirstAdapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getFirstList(task.view)));
        WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getFirstAdapter(task.view));
      }
    }
    // The empty check runs after filtering, so a page whose sections all lacked content shows the
    // empty view.
    if (WeShopPersonalCenterView.getFirstList(task.view).size() > 0)
    {
      WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
      return;
    }
    WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
    WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
  }
}
