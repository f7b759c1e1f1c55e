/*
 * On click, calls the MySendMessage's send listener and then hides the soft keyboard using the
 * input view's window token. With no listener set, the click does nothing and the keyboard stays
 * open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.component.MySendMessage;

public final class SendMessageClickListener
  implements View.OnClickListener
{
  private MySendMessage sendMessage;

  public SendMessageClickListener(MySendMessage sendMessage)
  {
    this.sendMessage = sendMessage;
  }

  @Override
  public final void onClick(View view)
  {
    if (MySendMessage.getSendListener(this.sendMessage) != null)
    {
      MySendMessage.getSendListener(this.sendMessage).onSend();
      MySendMessage.getInputManager(this.sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
    }
  }
}
