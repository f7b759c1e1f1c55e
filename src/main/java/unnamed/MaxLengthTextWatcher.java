package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import cn.zhui.client3679244.view.ActionView;

/**
 * 动作字符数控制器
 */
public final class MaxLengthTextWatcher
  implements TextWatcher
{
  private ActionView view;
  private CommentInputView holder;

  public MaxLengthTextWatcher(ActionView view, CommentInputView holder)
  {
    this.view = view;
    this.holder = holder;
  }

  public final void afterTextChanged(Editable editable)
  {
    if (holder.editText.getText().length() > 140)
      holder.editText.getText().subSequence(0, 140);
  }

  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
  {
  }

  /**
   * Updates the counter and caps input at 140 characters.
   */
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
  {
	  holder.countText.setText(holder.editText.getText().length() + view.getResources().getString(2131165214));
    if (holder.editText.getText().length() > 140)
    {
    	// setText re-enters this watcher. The nested call sees 140 and sets the normal colour,
    	// then this call sets red, so red stays after truncation. What is cut is the end of the new
    	// input, and the cursor stays after what is kept of it.
    	int cut = Math.max(0, start + count - (holder.editText.getText().length() - 140));
    	holder.editText.setText(new SpannableStringBuilder(holder.editText.getText()).delete(cut, start + count));
    	holder.editText.setSelection(cut);
    	holder.countText.setTextColor(Color.RED);
    }
    else
    {
    	holder.countText.setTextColor(view.getResources().getColor(2131230817));
    }
  }
}
