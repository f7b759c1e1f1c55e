/*
 * Builds a one-line input bar from a weighted text field and a send button. The button's listener
 * class reaches the field, the send listener and the input method manager through the static
 * accessors, and sendListener stays null until setSendListener is called.
 */
package cn.zhui.client3679244.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3679244.R;
import unnamed.SendMessageClickListener;

/** An input bar: a text field and a send button that hands the text to the send listener. */
public class MySendMessage extends LinearLayout
{
  public interface OnSendListener
  {
    void onSend();
  }

  private final EditText inputView;
  private OnSendListener sendListener;

  public MySendMessage(Context context)
  {
    super(context);
    inputView = new EditText(context);
    inputView.setHint(R.string.detail_message_hint);
    // Width 0 with weight 1 lets the field take all the width the button leaves.
    addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button send = new Button(context);
    send.setText(R.string.detail_send);
    send.setOnClickListener(new SendMessageClickListener(this));
    addView(send);
  }

  public void setSendListener(OnSendListener listener)
  {
    sendListener = listener;
  }

  public static OnSendListener getSendListener(MySendMessage m)
  {
    return m.sendListener;
  }

  public static InputMethodManager getInputManager(MySendMessage m)
  {
    // Looked up from the context on each call rather than kept in a field.
    return (InputMethodManager) m.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static EditText getInputView(MySendMessage m)
  {
    return m.inputView;
  }
}
