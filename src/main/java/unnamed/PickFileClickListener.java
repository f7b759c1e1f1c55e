/*
 * Opens FileListActivity with "isExtends" set to true. It is started for a result with request
 * code 3 on the view's activity, so the chosen file comes back there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.FileListActivity;
import cn.zhui.client3679244.view.ActionView;

public final class PickFileClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public PickFileClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(clicked.getContext(), FileListActivity.class);
    intent.putExtra("isExtends", true);
    ActionView.getActivity(this.view).startActivityForResult(intent, 3);
  }
}
