/*
 * A dialog button listener whose constructor and click both do nothing; it keeps no reference to
 * the login view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3679244.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public NoOpDialogClickListener(WeShopLoginView view) {}

   public final void onClick(DialogInterface dialog, int which) {}
}
