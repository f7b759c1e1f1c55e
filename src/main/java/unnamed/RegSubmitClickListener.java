/*
 * Reads the four registration fields on click. When user name and password are both non-empty
 * after trimming, it starts RegisterRunnable on a new thread with all four values; email and phone
 * may be empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3679244.RegActivity;

final class RegSubmitClickListener
    implements android.view.View.OnClickListener
{

    final RegView owner;
    private EditText userInput;
    private EditText passwordInput;
    private EditText emailInput;
    private EditText phoneInput;

    RegSubmitClickListener(RegView owner, RegActivity activity, EditText userInput, EditText passwordInput, EditText emailInput, EditText phoneInput)
    {
        this.owner = owner;
        this.userInput = userInput;
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
    }

    public final void onClick(View view)
    {
        String user = userInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Blank input does nothing and shows no message, and each valid click starts its own
        // thread, so repeated clicks send repeated requests.
        if(user != null && password != null && !user.equals("") && !password.equals(""))
            (new Thread(new RegisterRunnable(this, user, password, email, phone))).start();
    }
}
