/*
 * A click shows a confirmation dialog on the owner adapter's activity. The positive button passes
 * this holder to LogoutClickListener, and the negative button has no listener, so it only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3679244.R;

/** Asks to confirm logging out on the server; LogoutClickListener does it. */
class LogoutDialogHolder implements View.OnClickListener
{
  final OptionListAdapter owner;

  LogoutDialogHolder(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    new AlertDialog.Builder(owner.activity).setIcon(R.drawable.d_00a8).setTitle(R.string.s_0028).setMessage(R.string.s_00c2)
        .setPositiveButton(R.string.s_0025, new LogoutClickListener(this)).setNegativeButton(R.string.s_0026, null).show();
  }
}
