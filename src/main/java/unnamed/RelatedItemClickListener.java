/*
 * Dispatches the related item's action through the adapter's activity; the item is fixed at
 * construction, so each row needs its own listener.
 */
package unnamed;

import android.view.View;

/** Opens a related goods item. */
final class RelatedItemClickListener implements View.OnClickListener
{
  private final RelatedItemAdapter adapter;
  private final RelatedItem item;

  RelatedItemClickListener(RelatedItemAdapter adapter, RelatedItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View v)
  {
    ActionDispatcher.dispatch(adapter.activity, item.action, null);
  }
}
