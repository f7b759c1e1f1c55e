/*
 * Handles a tap on the cart's address row. It shows the loading dialog, then either opens an
 * address-entry screen at once when the cart data has no default address, or hands off to
 * CartAddressLoadTask, which fetches that address on a worker thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartAddressClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public CartAddressClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View v) {
        cartView.getLoadingDialog(cartView).show();
        // Both branches open BaseActivity with request code 60234, the code that
        // CartReceiverResultListener checks. This branch needs no network work, so it dismisses
        // the dialog right away.
        if (!cartView.getCartData(cartView).hasDefaultAddress) {
            Intent intent = new Intent(cartView.getActivity(cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            cartView.getActivity(cartView).startActivityForResult(intent, 60234);
            cartView.getLoadingDialog(cartView).dismiss();
            return;
        }
        new Thread(new CartAddressLoadTask(this)).start();
    }
}
