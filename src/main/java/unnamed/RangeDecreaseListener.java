/*
 * Lowers the number in a MyRange's text field by one, but only when it is above 1. Non-numeric
 * text resets the field to "1". After any change the cursor moves to the end of the text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3679244.component.MyRange;

public final class RangeDecreaseListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeDecreaseListener(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      int value = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
      // For example, "5" becomes "4", while "1" and "0" stay as they are.
      if (value > 1)
      {
        EditText editText = MyRange.getEditText(this.range);
        value--;
        editText.setText("" + value);
        MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
      }
      if (MyRange.getDecreaseListener(this.range) != null)
      {
        // the listener is looked up, but not notified
        MyRange.getDecreaseListener(this.range);
        Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
      }
    }
    catch (NumberFormatException e)
    {
      // Empty or non-numeric text, such as "", lands here and is reset to "1".
      MyRange.getEditText(this.range).setText("1");
      MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
    }
  }
}
