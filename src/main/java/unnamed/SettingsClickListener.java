/*
 * Opens a confirmation dialog over setup.host.activity. The positive button gets an
 * ExitFromSettingsListener built around this listener; the negative button has no listener, so it
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3679244.R;

/** The exit button of the HTML-mode controls: asks before closing the app. */
final class SettingsClickListener implements View.OnClickListener
{
  final HtmlModeSetup setup;

  SettingsClickListener(HtmlModeSetup setup)
  {
    this.setup = setup;
  }

  public final void onClick(View v)
  {
    new AlertDialog.Builder(setup.host.activity).setIcon(R.drawable.alert).setTitle(R.string.hint)
        .setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitFromSettingsListener(this))
        .setNegativeButton(R.string.cancel, null).show();
  }
}
