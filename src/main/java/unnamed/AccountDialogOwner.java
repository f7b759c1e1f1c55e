/*
 * Builds the user info page as a vertical layout: a large text line with the user's name, then an
 * account button and a logout button. Both buttons' listeners reach the page's activity through
 * this owner's activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3679244.R;
import cn.zhui.client3679244.UserInfoActivity;

/** The user info page: the user's name, an account button and log out (local). */
public final class AccountDialogOwner extends LinearLayout
{
  final UserInfoActivity activity;

  public AccountDialogOwner(UserInfoActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    setPadding(32, 32, 32, 32);
    String name = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    boolean loggedIn = cn.zhui.client3679244.MyApplication.isLoggedIn;
    TextView user = new TextView(activity);
    user.setTextSize(18);
    // When no one is logged in, the stored name is ignored and the not-logged-in text shows
    // instead.
    user.setText(loggedIn ? name : activity.getString(R.string.acc_not_logged_in));
    addView(user);
    addView(button(activity, R.string.xx_manage_account, new AccountDialogHolder(this)));
    // The empty string passed when logged out makes AccountLogoutClickListener offer login or
    // registration instead of asking to confirm a logout.
    addView(button(activity, R.string.acc_logout, new AccountLogoutClickListener(this, activity, loggedIn ? UrlBuilder.loginString : "")));
  }

  /**
   * Creates a button with the given label resource and click listener, so each row above is one
   * call.
   */
  private static Button button(Context c, int text, OnClickListener l)
  {
    Button b = new Button(c);
    b.setText(text);
    b.setOnClickListener(l);
    return b;
  }
}
