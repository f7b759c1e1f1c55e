/*
 * Applies a successful third-list page, posted by LoadThirdListTask, as a picture grid. It
 * flattens the section pictures into the held picture list, groups that list into rows and updates
 * or creates a grid adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopPersonalCenterView;

final class ThirdListLoadedTask
  implements Runnable
{
  private PersonalCenterResult result;
  private LoadThirdListTask task;
  
  ThirdListLoadedTask(LoadThirdListTask task, PersonalCenterResult result)
  {
    this.task = task;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
    WeShopPersonalCenterView.setThirdResult(task.view, this.result);
    // The page index read here was set by the task LoadThirdListTask posted just before. The
    // handler runs posts in order, so that index is already in place.
    if (WeShopPersonalCenterView.getThirdPage(task.view) > 1)
    {
      // further pages only contribute the first picture of each section
      for (int i = 0; i < this.result.sections.size(); i++)
        WeShopPersonalCenterView.getThirdList(task.view).add(((ShopSection)this.result.sections.get(i)).gallery.pictures.get(0));
      // Rows are rebuilt from the whole picture list, not only the new page. The adapter is then
      // pointed at the new rows.
      WeShopPersonalCenterView.setThirdRows(task.view, WeShopPersonalCenterView.groupIntoRows(task.view, WeShopPersonalCenterView.getThirdList(task.view)));
      WeShopPersonalCenterView.getThirdAdapter(task.view).data = WeShopPersonalCenterView.getThirdRows(task.view);
      WeShopPersonalCenterView.getThirdAdapter(task.view).notifyDataSetChanged();
    }
    else if ((WeShopPersonalCenterView.isRefreshing(task.view)) && (WeShopPersonalCenterView.getThirdAdapter(task.view) != null))
    {
      // A refresh clears the held pictures first. For sections holding 2 and 3 pictures, the list
      // then holds exactly 5.
      WeShopPersonalCenterView.getThirdList(task.view).clear();
      for (int j = 0; j < this.result.sections.size(); j++)
        for (int k = 0; k < ((ShopSection)this.result.sections.get(j)).gallery.pictures.size(); k++)
          WeShopPersonalCenterView.getThirdList(task.view).add(((ShopSection)this.result.sections.get(j)).gallery.pictures.get(k));
      WeShopPersonalCenterView.setThirdRows(task.view, WeShopPersonalCenterView.groupIntoRows(task.view, WeShopPersonalCenterView.getThirdList(task.view)));
      WeShopPersonalCenterView.getThirdAdapter(task.view).data = WeShopPersonalCenterView.getThirdRows(task.view);
      WeShopPersonalCenterView.getThirdAdapter(task.view).notifyDataSetChanged();
      WeShopPersonalCenterView.setRefreshing(task.view, false);
    }
    else
    {
      // On the first load the pictures are appended without clearing, so anything already held
      // stays in front of them.
      for (int m = 0; m < this.result.sections.size(); m++)
        for (int n = 0; n < ((ShopSection)this.result.sections.get(m)).gallery.pictures.size(); n++)
          WeShopPersonalCenterView.getThirdList(task.view).add(((ShopSection)this.result.sections.get(m)).gallery.pictures.get(n));
      WeShopPersonalCenterView.setThirdRows(task.view, WeShopPersonalCenterView.groupIntoRows(task.view, WeShopPersonalCenterView.getThirdList(task.view)));
      // A new grid adapter is built on the rows and set on the list view.
      WeShopPersonalCenterView.setThirdAdapter(task.view, new PersonalCenterGridAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getThirdRows(task.view)));
      WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getThirdAdapter(task.view));
    }
    // The choice between the list and the empty view depends on the flattened picture list, not on
    // the section count.
    if (WeShopPersonalCenterView.getThirdList(task.view).size() > 0)
    {
      WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
      return;
    }
    WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
    WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
  }
}
