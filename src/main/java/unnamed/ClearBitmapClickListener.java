/*
 * Removes the chosen image: clears the view's image URI, empties the image view and hides the
 * remove button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.ActionView;

public final class ClearBitmapClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public ClearBitmapClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionView.setImageUri(this.view, null);
    ActionView.getImageHolder(this.view).imageView.setImageBitmap(null);
    ActionView.getImageHolder(this.view).removeButton.setVisibility(View.GONE);
  }
}
