/*
 * A click on the attached view starts loading more items by calling startLoadMore on the
 * XListView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.component.XListView;

public final class XListClickListener
  implements View.OnClickListener
{
  private XListView listView;

  public XListClickListener(XListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onClick(View view)
  {
    this.listView.startLoadMore();
  }
}
