/*
 * On refresh, copies the loaded result's title into the title of the view's activity; a null title
 * leaves the current title unchanged.
 */
package unnamed;

import cn.zhui.client3679244.view.ActionView;

public final class ActionResultCallback
  implements ActionCallback
{
  private ActionView view;
  private ActionResult result;

  public ActionResultCallback(ActionView view, ActionResult result)
  {
    this.view = view;
    this.result = result;
  }

  @Override
  public final void onRefresh()
  {
    if (this.result.title != null)
      ActionView.getActivity(this.view).updateTitle(this.result.title, null);
  }
}
