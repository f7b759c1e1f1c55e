/*
 * Dialog button listener that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.WeShopPayActivity;

public final class DismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissListener(WeShopPayActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
