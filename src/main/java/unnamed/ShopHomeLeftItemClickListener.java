/*
 * Dispatches the left cell's goods action through the adapter's activity. The code matches the
 * right-cell listener, and each cell gets its own listener with its item.
 */
package unnamed;

import android.view.View;

/** Opens the goods in a row's left cell. */
final class ShopHomeLeftItemClickListener implements View.OnClickListener
{
  private final ShopHomeAdapter adapter;
  private final ListItem item;

  ShopHomeLeftItemClickListener(ShopHomeAdapter adapter, ListItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View v)
  {
    ActionDispatcher.dispatch(adapter.activity, item.actionItem, null);
  }
}
