/*
 * Forwards a tap to ActionDispatcher with the cart's activity and the action item stored in the
 * cart data, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartItemClickListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

    public CartItemClickListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(cartView.getActivity(cartView), cartView.getCartData(cartView).actionItem, null);
    }
}
