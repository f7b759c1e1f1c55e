/*
 * Passes a clicked action item to ActionDispatcher. Type 260 is the only type handled differently:
 * it needs a network connection and sends the user's login state as "1" or "0". Every other type
 * is dispatched with the host's activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3679244.main;

final class ActionClickListener
  implements View.OnClickListener
{
  private MainActionHost host;
  private ActionItem item;

  ActionClickListener(MainActionHost host, ActionItem item)
  {
    this.host = host;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // Type 250 reaches the final else branch, which makes the same call as this one.
    if ((this.item.actionType != 250) && (this.item.actionType != 260))
    {
      ActionDispatcher.dispatch(this.host.activity, this.item, null);
    }
    else if (this.item.actionType == 260)
    {
      // Without a network connection, a type-260 click does nothing at all.
      if (NetworkUtils.isNetworkAvailable((Context)this.host.activity))
      {
        if (main.getUserInfo(this.host.mainActivity).loggedIn)
          ActionDispatcher.dispatch(this.host.mainActivity, this.item, "1", null, null);
        else
          ActionDispatcher.dispatch(this.host.mainActivity, this.item, "0", null, null);
      }
    }
    else
    {
      ActionDispatcher.dispatch(this.host.activity, this.item, null);
    }
  }
}
