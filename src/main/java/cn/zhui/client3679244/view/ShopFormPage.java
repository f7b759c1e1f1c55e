/*
 * Base for vertical form pages: each helper builds one widget on the activity, appends it to this
 * layout in call order and returns it, so a subclass lays out its page simply by calling them in
 * sequence. The handler is bound to the main looper, so a subclass can post UI work from a worker
 * thread.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import unnamed.LoadingDialog;

/** What the address, cart and order pages share: their activity, a UI handler, a spinner, and small builders. */
abstract class ShopFormPage extends LinearLayout
{
  final BaseActivity activity;
  final Handler handler = new Handler(Looper.getMainLooper());
  public LoadingDialog loadingDialog;

  ShopFormPage(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    loadingDialog = LoadingDialog.create(activity);
  }

  TextView text(String s)
  {
    TextView t = new TextView(activity);
    t.setText(s);
    // Padding values are in pixels, as setPadding takes them.
    t.setPadding(16, 8, 16, 8);
    addView(t);
    return t;
  }

  /**
   * hint is a string resource id, while value is the literal starting text.
   */
  EditText edit(int hint, String value)
  {
    EditText e = new EditText(activity);
    e.setHint(hint);
    e.setText(value);
    addView(e);
    return e;
  }

  Button button(int label, View.OnClickListener listener)
  {
    Button b = new Button(activity);
    b.setText(label);
    b.setOnClickListener(listener);
    addView(b);
    return b;
  }

  /**
   * Shows a notice dialog with the message and one OK button, which runs ok when pressed.
   */
  void alert(String message, DialogInterface.OnClickListener ok)
  {
    new AlertDialog.Builder(activity).setTitle(cn.zhui.client3679244.R.string.dialog_notice).setMessage(message)
        .setNeutralButton(cn.zhui.client3679244.R.string.dialog_button_ok, ok).show();
  }
}
