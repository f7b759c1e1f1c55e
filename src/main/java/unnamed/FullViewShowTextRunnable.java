/*
 * Runs on the view's handler after a failed load. It shows the returned status and replaces the
 * list adapter with one holding a single row of the message text.
 */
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

  FullViewShowTextRunnable(FullViewLoadRunnable parent, ActionInfo item, String text)
  {
    this.parent = parent;
    this.item = item;
    this.text = text;
  }

  public final void run()
  {
    this.parent.view.showStatus(this.item);
    ArrayList rows = new ArrayList();

    // One map per row. The key "text" matches the from array given to the adapter below, which
    // binds it into the given view id.
    HashMap row = new HashMap();
    row.put("text", this.text);
    rows.add(row);

    CListFullView.getListView(this.parent.view).setAdapter(new TextListAdapter(CListFullView.getHostContext(this.parent.view), rows, 2130903103, new String[] { "text" }, new int[] { 2131361860 }));
  }
}
