/*
 * Receives activity results for an ActionView. If the form is already loaded, it forwards them at
 * once. If the form is still loading, it stores them in the view's pending fields, and
 * ButtonLayoutBuilder replays them once it marks the view loaded. Results other than RESULT_OK are
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3679244.view.ActionView;

public final class ActivityResultHandler
  implements ActivityResultListener
{
  private ActionView view;

  public ActivityResultHandler(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      // results that arrive before the form is loaded are kept until it is ready
      if (!ActionView.isLoaded(this.view))
      {
        ActionView.setPendingRequestCode(this.view, requestCode);
        ActionView.setPendingResultCode(this.view, resultCode);
        ActionView.setPendingData(this.view, data);
        ActionView.setPendingResult(this.view, Boolean.valueOf(true));
      }
      else
      {
        // Clearing the flag stops an older stored result from being replayed later.
        ActionView.setPendingResult(this.view, Boolean.valueOf(false));
        this.view.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
