/*
 * Removes the chosen attachment by clearing the view's attachment URI. It shows the picker again
 * and hides the preview so another file can be chosen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ActionView;

public final class ClearAttachmentClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearAttachmentClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionView.setAttachmentUri(this.view, null);
    ActionView.getAttachmentPicker(this.view).setVisibility(View.VISIBLE);
    ActionView.getAttachmentPreview(this.view).setVisibility(View.GONE);
  }
}
