/*
 * Builds a horizontal stepper from a minus button, a numeric text field and a plus button. The
 * buttons and the text watcher are separate classes that reach the field, the maximum and the
 * listener only through the static accessors here. Any limit on the count is therefore applied in
 * those classes, not here; getValue only reads the field back.
 */
package cn.zhui.client3679244.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/** A count picker: "-", the count (at most maximum, five digits) and "+"; reports each count to its listener. */
public class MyRange extends LinearLayout
{
  /** Told each count typed or stepped to. */
  public interface OnValueChangedListener
  {
    void onValueChanged(int value);
  }

  private final EditText editText;
  private final int maximum;
  private final OnValueChangedListener valListener;

  public MyRange(Context context, int value, int maximum, OnValueChangedListener listener)
  {
    super(context);
    this.maximum = maximum;
    this.valListener = listener;
    Button minus = new Button(context);
    minus.setText("-");
    minus.setOnClickListener(new RangeDecreaseListener(this));
    editText = new EditText(context);
    // Limits the keyboard to digits, so the field holds a number or nothing.
    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    editText.setText(String.valueOf(value));
    editText.addTextChangedListener(new RangeTextWatcher(this));
    Button plus = new Button(context);
    plus.setText("+");
    plus.setOnClickListener(new RangeIncreaseListener(this));
    addView(minus);
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(plus);
  }

  public int getValue()
  {
    try
    {
      // Anything below 1 reads as 1, e.g. "0" gives 1; an empty field, or a number too large for
      // an int, fails to parse and also gives 1.
      return Math.max(1, Integer.parseInt(editText.getText().toString()));
    }
    catch (NumberFormatException e)
    {
      return 1;
    }
  }

  public static EditText getEditText(MyRange r)
  {
    return r.editText;
  }

  public static int getMaximum(MyRange r)
  {
    return r.maximum;
  }

  public static OnValueChangedListener getValListener(MyRange r)
  {
    return r.valListener;
  }

  /** Looked up by the +/- buttons but never told: none. */
  public static Object getIncreaseListener(MyRange r)
  {
    return null;
  }

  public static Object getDecreaseListener(MyRange r)
  {
    return null;
  }
}
