/*
 * Closes the dialog when any of its buttons is pressed, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopCommentListView;

public final class CommentDialogDismissListener
  implements DialogInterface.OnClickListener
{
  public CommentDialogDismissListener(WeShopCommentListView commentListView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
