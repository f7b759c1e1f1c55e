/*
 * Submits the form when an action button is clicked. It passes the button's action item, the
 * form's field list and the clicked view's context to ActionView.submit.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener
  implements View.OnClickListener
{
  private ButtonLayoutBuilder parent;
  private ActionItem action;
  private ArrayList fields;

  ButtonClickListener(ButtonLayoutBuilder parent, ActionItem action, ArrayList fields)
  {
    this.parent = parent;
    this.action = action;
    this.fields = fields;
  }

  @Override
  public final void onClick(View view)
  {
    ActionView.submit(this.parent.actionView, view.getContext(), this.action, this.fields);
  }
}
