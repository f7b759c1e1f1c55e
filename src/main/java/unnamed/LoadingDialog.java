/*
 * Dialogs are made only through create, because the constructor is private, so every instance gets
 * the loading message and can be cancelled by the user.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3679244.R;

/** The spinner shown while a page loads. */
public class LoadingDialog extends ProgressDialog
{
  private LoadingDialog(Context context)
  {
    super(context);
  }

  public static LoadingDialog create(Context context)
  {
    LoadingDialog dialog = new LoadingDialog(context);
    dialog.setMessage(context.getString(R.string.loading));
    dialog.setCancelable(true);
    return dialog;
  }
}
