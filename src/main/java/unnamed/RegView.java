package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3679244.RegActivity;

public final class RegView extends RelativeLayout
{

    final RegActivity activity;

    public RegView(RegActivity regactivity, Context context)
    {
        super(context);
        activity = regactivity;
        inflate(context, 2130903242, this);
        EditText edittext = (EditText)findViewById(2131362738);
        EditText edittext1 = (EditText)findViewById(2131362739);
        EditText edittext2 = (EditText)findViewById(2131362740);
        EditText edittext3 = (EditText)findViewById(2131362741);
        ((TextView)findViewById(2131362742)).setOnClickListener(new RegSubmitClickListener(this, regactivity, edittext, edittext1, edittext2, edittext3));
        regactivity.updateTitle(getResources().getString(2131165628), null);
    }
}
