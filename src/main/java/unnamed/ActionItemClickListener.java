/*
 * Opens the first action of a tapped result item through the ActionView, passing along the extra
 * data of the view's form.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ActionView;

/**
 * 动作返回结果点击事件监听
 */
public final class ActionItemClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionResult item;

  public ActionItemClickListener(ActionView view, ActionResult item)
  {
    this.view = view;
    this.item = item;
  }

  public final void onClick(View v)
  {
    // Only the first action of the item is opened, and any further actions are ignored.
    ActionView.openAction(view, ActionView.getActivity(view), this.item.actions.get(0),
    ActionView.getFormData(view).extra);
  }
}
