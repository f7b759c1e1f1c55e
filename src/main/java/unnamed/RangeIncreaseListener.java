/*
 * Raises the number in a MyRange's text field by one while it stays below both 99999 and the
 * range's maximum. Each click moves the cursor to the end of the text, and non-numeric text resets
 * the field to "1".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.component.MyRange;

public final class RangeIncreaseListener
  implements View.OnClickListener
{
  private MyRange range;

  public RangeIncreaseListener(MyRange range)
  {
    this.range = range;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      // With a maximum of 10, "9" becomes "10", and a further click leaves "10". The 99999 bound
      // keeps the value within five digits, the length RangeTextWatcher allows.
      if ((Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < MyRange.getMaximum(this.range)))
        MyRange.getEditText(this.range).setText("" + (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) + 1));
      MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
      if (MyRange.getIncreaseListener(this.range) != null)
      {
        // the listener is looked up, but not notified
        MyRange.getIncreaseListener(this.range);
        Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
      }
    }
    catch (NumberFormatException e)
    {
      // Text that cannot be parsed, such as "", resets the field to "1".
      MyRange.getEditText(this.range).setText("1");
      MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
    }
  }
}
