/*
 * Registration screen view: it inflates its layout into itself and finds the user, password, email
 * and phone inputs and the submit text view. It wires the submit click to RegSubmitClickListener
 * and sets the activity title from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.RegActivity;

public final class RegView extends RelativeLayout
{

    final RegActivity activity;

    public RegView(RegActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Inflation must come before the findViewById calls, which search this view's children.
        inflate(context, 2130903242, this);
        EditText userInput = (EditText)findViewById(2131362738);
        EditText passwordInput = (EditText)findViewById(2131362739);
        EditText emailInput = (EditText)findViewById(2131362740);
        EditText phoneInput = (EditText)findViewById(2131362741);
        ((TextView)findViewById(2131362742)).setOnClickListener(new RegSubmitClickListener(this, activity, userInput, passwordInput, emailInput, phoneInput));
        activity.updateTitle(getResources().getString(2131165628), null);
    }
}
