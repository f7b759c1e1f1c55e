/*
 * Starts ManageAccountActivity from the owner adapter's activity with isExtends set to true. No
 * result is requested, so nothing reports back to this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ManageAccountActivity;

/** Option type 1: opens account management. */
final class OpenAccountClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  OpenAccountClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    owner.activity.startActivity(new Intent(owner.activity, ManageAccountActivity.class).putExtra("isExtends", true));
  }
}
