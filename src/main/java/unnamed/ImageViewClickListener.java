/*
 * Opens ImageViewDialogActivity for a field's image. The only extra passed is the field item's
 * source ID, under "SourceID". The activity is started from the view's activity, not from the
 * clicked view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ImageViewDialogActivity;
import cn.zhui.client3679244.view.ActionView;

public final class ImageViewClickListener
  implements View.OnClickListener
{
  private FieldItem item;
  private ActionView view;

  public ImageViewClickListener(ActionView view, FieldItem item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
