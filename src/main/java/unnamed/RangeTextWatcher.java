/*
 * Limits a MyRange's text to five characters and to no more than the range's maximum. After each
 * change, it reports the parsed value to the range's value listener when one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3679244.component.MyRange;

public final class RangeTextWatcher
  implements TextWatcher
{
  private MyRange range;

  public RangeTextWatcher(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    try
    {
      if (MyRange.getValListener(this.range) != null)
        MyRange.getValListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
    }
    catch (NumberFormatException e)
    {
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // For example, typing "123456" is cut back to "12345".
    if (text.length() > 5)
      MyRange.getEditText(this.range).setText(text.subSequence(0, 5));
    // With a maximum of 50, typing "75" replaces the text with "50".
    if ((text.length() != 0) && (Integer.parseInt(text.toString()) > MyRange.getMaximum(this.range)))
      MyRange.getEditText(this.range).setText("" + MyRange.getMaximum(this.range));
    MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
  }
}
