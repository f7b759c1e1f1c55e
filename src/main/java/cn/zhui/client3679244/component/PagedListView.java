package cn.zhui.client3679244.component;

import android.content.Context;
import android.widget.ListView;

/** A list that loads page by page; isLastPage says the last page has arrived. */
public class PagedListView extends ListView
{
  public boolean isLastPage;

  public PagedListView(Context context)
  {
    super(context);
  }
}
