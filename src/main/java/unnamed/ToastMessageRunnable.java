/*
 * Shows a message as a long toast on the activity of the parent listener's view.
 * CatalogItemSelectedListener posts it through the view's handler when the catalog response
 * reports failure.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.ActionView;

final class ToastMessageRunnable
  implements Runnable
{
  private CatalogItemSelectedListener parent;
  private String message;

  ToastMessageRunnable(CatalogItemSelectedListener parent, String message)
  {
    this.parent = parent;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.parent.actionView), this.message, Toast.LENGTH_LONG).show();
  }
}
