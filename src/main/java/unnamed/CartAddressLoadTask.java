/*
 * Runs off the UI thread to fetch the user's default address through ApiClient, then opens
 * BaseActivity with it under request code 60234. The loading dialog shown by
 * CartAddressClickListener is dismissed both on success and on any exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopOrderCartView;

final class CartAddressLoadTask implements Runnable {
    private CartAddressClickListener listener;

    CartAddressLoadTask(CartAddressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ReceiverInfo receiver = ApiClient.fetchDefaultAddress(WeShopOrderCartView.getActivity(listener.cartView));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.cartView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiver);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(listener.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(listener.cartView).dismiss();
        }
    }
}
