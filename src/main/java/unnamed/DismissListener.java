package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.WeShopPayActivity;

public final class DismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissListener(WeShopPayActivity weshoppayactivity)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
