/*
 * Starts RegActivity for result under request code 60234. OpenLoginClickListener uses the same
 * code, so onActivityResult cannot tell the two apart by code alone.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.RegActivity;

/** Option type 6: opens registration. */
final class OpenRegisterClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  OpenRegisterClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public void onClick(View v)
  {
    owner.activity.startActivityForResult(new Intent(owner.activity, RegActivity.class).putExtra("isExtends", true), 60234);
  }
}
