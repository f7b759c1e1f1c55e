package unnamed;

import android.view.View;

/** A server entry of the side menu: hides the menu and runs the entry's action. */
final class MenuActionClickListener implements View.OnClickListener
{
  private MenuItemAdapter adapter;
  private ActionItem item;

  MenuActionClickListener(MenuItemAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    adapter.bar.toggle();
    ActionDispatcher.dispatch(adapter.activity, item, null);
  }
}
