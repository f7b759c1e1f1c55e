/*
 * Starts LoginActivity for result with isExtends true. The owner's activity gets the outcome in
 * onActivityResult under request code 60234, the same code the registration listener uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.LoginActivity;

/** Option type 5: opens login. */
final class OpenLoginClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  OpenLoginClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    owner.activity.startActivityForResult(new Intent(owner.activity, LoginActivity.class).putExtra("isExtends", true), 60234);
  }
}
