package unnamed;

import cn.zhui.client3679244.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullViewShowTextRunnable
  implements Runnable
{
  private FullViewLoadRunnable parent;
  private ActionInfo item;
  private String text;

  FullViewShowTextRunnable(FullViewLoadRunnable paramFullViewLoadRunnable, ActionInfo paramActionInfo, String paramString)
  {
    this.parent = paramFullViewLoadRunnable;
    this.item = paramActionInfo;
    this.text = paramString;
  }

  public final void run()
  {
    // Replaces the list with one row showing the status message.
    this.parent.view.showStatus(this.item);
    ArrayList localArrayList = new ArrayList();

    HashMap localHashMap = new HashMap();
    // The key "text" must match the from-array passed to the adapter below.
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);

    TextListAdapter localAdapter = new TextListAdapter(CListFullView.getHostContext(this.parent.view), localArrayList, 2130903103, new String[] { "text" }, new int[] { 2131361860 });
    CListFullView.getListView(this.parent.view).setAdapter(localAdapter);
  }
}
