/*
 * Closes the dialog whichever button was pressed; the WeShopAroundView passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopAroundView;

/**
 * 取消Dialog消息提示框
 */
public final class AroundDialogDismissListener
    implements DialogInterface.OnClickListener {

    public AroundDialogDismissListener(WeShopAroundView weShopAroundView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
