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

    RegSubmitClickListener(RegView regview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3)
    {
        owner = regview;
        userInput = edittext;
        passwordInput = edittext1;
        emailInput = edittext2;
        phoneInput = edittext3;
    }

    public final void onClick(View view)
    {
        String s = userInput.getText().toString().trim();
        String s1 = passwordInput.getText().toString().trim();
        String s2 = emailInput.getText().toString().trim();
        String s3 = phoneInput.getText().toString().trim();
        if(s != null && s1 != null && !s.equals("") && !s1.equals(""))
            (new Thread(new RegisterRunnable(this, s, s1, s2, s3))).start();
    }
}
