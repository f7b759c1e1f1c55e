/*
 * Shows the account alert when its button is clicked: the title, the username saved in the private
 * "login" preferences (blank when none is stored), a manage button handing this holder to
 * OpenAccountDialogListener, and a button that only closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3679244.R;

/** The account dialog: who is logged in, with a button to manage the account. */
final class AccountDialogHolder implements View.OnClickListener
{
  final AccountDialogOwner owner;

  AccountDialogHolder(AccountDialogOwner owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    new AlertDialog.Builder(owner.activity).setTitle(R.string.xx_user_info)
        .setMessage(owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
        .setPositiveButton(R.string.xx_manage_account, new OpenAccountDialogListener(this))
        .setNegativeButton(R.string.s_0054, null).show();
  }
}
