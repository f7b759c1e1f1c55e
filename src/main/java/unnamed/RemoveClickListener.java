package unnamed;

import android.view.View;

/** A row's remove button: asks the server to remove the row on a worker thread. */
public class RemoveClickListener implements View.OnClickListener
{
  public final RemoveItemTask task;

  public RemoveClickListener(CListAdapter adapter, ContentItem item)
  {
    task = new RemoveItemTask(this, adapter, item);
  }

  public void onClick(View v)
  {
    new Thread(task).start();
  }
}
