/*
 * Builds a vertical phone-login form in code: a number field, a send-code button, a code field, a
 * login button and two tappable texts. Every click listener is given this view, and the static
 * accessors at the end expose the activity, handler, both inputs and the send-code button. handler
 * is tied to the main looper so work can be posted back to the UI thread. showMessage shows a
 * titled notice with one neutral OK button.
 */
package cn.zhui.client3679244.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.R;
import unnamed.PhoneLoginClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenFirstUrlClickListener;
import unnamed.OpenSecondUrlClickListener;
import unnamed.SendPhoneCodeClickListener;

/** Log in by phone: the number, a code sent to it (60 s between sends), and two links. */
public class WeShopLoginView extends LinearLayout
{
  private final BaseActivity activity;
  /**
   * Main-looper handler, so work posted from another thread updates the widgets on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final EditText phone;
  private final EditText code;
  /**
   * Kept as a field, unlike the login button, so code outside the class can reach it through
   * getSendCodeButton.
   */
  private final Button sendCode;

  public WeShopLoginView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    phone = new EditText(activity);
    phone.setHint(R.string.weshop_phone);
    // The phone input type brings up the phone keypad for the number field.
    phone.setInputType(InputType.TYPE_CLASS_PHONE);
    addView(phone);
    sendCode = new Button(activity);
    sendCode.setText(R.string.send_phone_code);
    sendCode.setOnClickListener(new SendPhoneCodeClickListener(this));
    addView(sendCode);
    code = new EditText(activity);
    code.setHint(R.string.weshop_code_hint);
    addView(code);
    Button login = new Button(activity);
    login.setText(R.string.weshop_login);
    login.setOnClickListener(new PhoneLoginClickListener(this));
    addView(login);
    TextView first = new TextView(activity);
    first.setText(R.string.weshop_agreement);
    first.setPadding(16, 16, 16, 16);
    first.setOnClickListener(new OpenFirstUrlClickListener(this));
    addView(first);
    TextView second = new TextView(activity);
    second.setText(R.string.weshop_privacy);
    second.setPadding(16, 16, 16, 16);
    second.setOnClickListener(new OpenSecondUrlClickListener(this));
    addView(second);
  }

  public static BaseActivity getActivity(WeShopLoginView v) { return v.activity; }
  public static Handler getUiHandler(WeShopLoginView v) { return v.handler; }
  public static EditText getPhoneInput(WeShopLoginView v) { return v.phone; }
  public static EditText getCodeInput(WeShopLoginView v) { return v.code; }
  public static Button getSendCodeButton(WeShopLoginView v) { return v.sendCode; }
  /**
   * The service is fetched from the activity on every call rather than stored.
   */
  public static InputMethodManager getInputMethodManager(WeShopLoginView v) { return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
  public static void showMessage(WeShopLoginView v, BaseActivity activity, String message)
  {
    // The neutral button's listener is given this view, and the dialog has no other button.
    new AlertDialog.Builder(activity).setTitle(R.string.dialog_notice).setMessage(message)
        .setNeutralButton(R.string.dialog_button_ok, new NoOpDialogClickListener(v)).show();
  }
}
