/*
 * On click, calls the application instance's finishAll. The owner adapter is stored, but onClick
 * does not read it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.MyApplication;

/** Option type 7: closes the app. */
final class ExitAppClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  ExitAppClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    MyApplication.instance.finishAll();
  }
}
