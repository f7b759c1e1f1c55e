/*
 * Receives the result of the address screens opened with request code 60234. It shows the returned
 * receiver's name, address and phone in the cart and records the receiver id. When the id differs
 * from the stored address id, it starts YunfeiCalcTask on a new thread to recompute freight.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3679244.view.WeShopOrderCartView;

public final class CartReceiverResultListener implements ActivityResultListener {
    final WeShopOrderCartView cartView;

    public CartReceiverResultListener(WeShopOrderCartView view) {
        cartView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a result code other than 10002 or 10003, or a missing
        // ReceiverInfo extra leaves the cart unchanged.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiver = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiver != null) {
                cartView.getAddressText(this.cartView).setVisibility(View.VISIBLE);
                cartView.getPhoneText(this.cartView).setVisibility(View.VISIBLE);
                cartView.getAddressHint(this.cartView).setVisibility(View.GONE);
                String label = cartView.getActivity(this.cartView).getResources().getString(2131165565);
                // The full address is preferred. When it is empty the detail address is used, and
                // when both are empty the address text keeps its previous content while the phone
                // and id are still updated.
                if (!receiver.fullAddress.equals("")) {
                    cartView.getAddressText(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.fullAddress);
                } else if (!receiver.detailAddress.equals("")) {
                    cartView.getAddressText(this.cartView).setText(label + " " + receiver.receiverName + "  " + receiver.detailAddress);
                }
                cartView.getPhoneText(this.cartView).setText(receiver.mobileNumber);
                cartView.setReceiverId(this.cartView, receiver.id);
                // Recalculate freight only when the selected address changed
                if (cartView.getAddressId(this.cartView) != receiver.id) {
                    cartView.setAddressId(this.cartView, receiver.id);
                    new Thread(new YunfeiCalcTask(this, receiver)).start();
                }
            }
        }
    }
}
