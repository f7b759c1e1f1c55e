/*
 * Ignores editor actions. The constructor argument is unused, and returning false leaves every
 * action to the text view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3679244.view.ActionView;

public final class CommentEditorListener
  implements TextView.OnEditorActionListener
{
  public CommentEditorListener(ActionView view)
  {
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    return false;
  }
}
