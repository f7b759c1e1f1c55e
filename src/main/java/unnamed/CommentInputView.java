/*
 * Comment entry row that inflates its layout into itself and exposes the avatar, comment button,
 * text field and count label as public fields. MaxLengthTextWatcher updates the count label as the
 * text field changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.view.ActionView;

public final class CommentInputView extends LinearLayout
{
  public ImageView avatar;
  public Button commentButton;
  public EditText editText;
  public TextView countText;

  public CommentInputView(ActionView view, Context context)
  {
    super(context);
    // The views looked up below exist only after this inflate, so the lookups must stay after it.
    LayoutInflater.from(context).inflate(2130903042, this);
    this.avatar = ((ImageView)findViewById(2131361803));
    this.commentButton = ((Button)findViewById(2131361804));
    this.editText = ((EditText)findViewById(2131361805));
    this.countText = ((TextView)findViewById(2131361806));
  }
}
