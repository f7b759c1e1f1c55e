/*
 * Dialog button handler that dismisses the dialog whichever button was pressed; the evaluation
 * view given to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopEvaluationView;

/**
 * 取消对话框的回调
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WeShopEvaluationView weShopEvaluationView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
