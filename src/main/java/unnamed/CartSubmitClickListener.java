/*
 * Starts order submission only when the cart data holds a receiver: it shows the loading dialog
 * and posts CartSubmitRunnable to the cart's handler. Otherwise it shows a message asking the user
 * to enter a shipping address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartSubmitClickListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public CartSubmitClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View v) {
        if (cartView.getCartData(cartView).receiver != null) {
            cartView.getLoadingDialog(cartView).show();
            cartView.getHandler(cartView).post(new CartSubmitRunnable(this));
            return;
        }
        WeShopOrderCartView.showMessage(cartView, cartView.getActivity(cartView), "请填写收货地址！");
    }
}
