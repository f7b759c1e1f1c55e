/*
 * Calls ApiClient.removeListItem with the adapter's context and path and the item's id. It then
 * posts to the list view's handler either a RemoveItemRunnable, which wraps a ListItemHolder
 * around the owning listener, or a toast with the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.CListView;

/** Removes a row on the server, then from the list (or shows why not). */
public class RemoveItemTask implements Runnable
{
  private final RemoveClickListener owner;
  public final CListAdapter adapter;
  public final ContentItem item;

  RemoveItemTask(RemoveClickListener owner, CListAdapter adapter, ContentItem item)
  {
    this.owner = owner;
    this.adapter = adapter;
    this.item = item;
  }

  public void run()
  {
    try
    {
      final ActionInfo result = ApiClient.removeListItem(adapter.context, adapter.path, item.id);
      CListView.getHandler(adapter.listView).post(result.success ? new RemoveItemRunnable(new ListItemHolder(owner)) : new Runnable()
      {
        public void run()
        {
          Toast.makeText(adapter.context, result.message, Toast.LENGTH_SHORT).show();
        }
      });
    }
    catch (Exception e)
    {
      // After an exception nothing is posted, so the row stays and the user sees no message.
      ApiClient.logError("AppDebug", "remove", e);
    }
  }
}
