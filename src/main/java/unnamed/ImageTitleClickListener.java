/*
 * Opens ImageViewDialogActivity for the tapped field from the ActionView's activity, passing the
 * field's source id under the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.ImageViewDialogActivity;
import cn.zhui.client3679244.view.ActionView;

/**
 * 动作图片查看监听
 */
public final class ImageTitleClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private FieldItem item;

  public ImageTitleClickListener(ActionView view, FieldItem item)
  {
    this.view = view;
    this.item = item;
  }

  public final void onClick(View v)
  {
    // The ActionView's activity serves both as the intent context and as the starter.
    Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getActivity(view).startActivity(intent);
  }
}
