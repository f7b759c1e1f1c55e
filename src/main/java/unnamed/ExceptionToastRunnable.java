/*
 * Shows an exception's message as a long toast on the activity of the parent listener's view.
 * CatalogItemSelectedListener posts it through the view's handler when loading catalog options
 * throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3679244.view.ActionView;

final class ExceptionToastRunnable
  implements Runnable
{
  private CatalogItemSelectedListener parent;
  private Exception error;

  ExceptionToastRunnable(CatalogItemSelectedListener parent, Exception error)
  {
    this.parent = parent;
    this.error = error;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.parent.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
