package unnamed;

import android.view.View;

/** Side menu "Close": hides the menu and closes the screen. */
final class MenuCloseClickListener implements View.OnClickListener
{
  private MenuItemAdapter adapter;

  MenuCloseClickListener(MenuItemAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    adapter.bar.toggle();
    adapter.activity.finish();
  }
}
