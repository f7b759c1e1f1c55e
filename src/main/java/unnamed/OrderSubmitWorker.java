/*
 * Submits the cart as an order. It passes a fragment to the cart view for each non-empty seller
 * note and each selected coupon, then builds the submit URL with the cart id, receiver id and
 * order identity and sends it through HttpClient. On success it sets result 10009 and opens a
 * payment or order screen; a failed status posts OrderSubmitResultRunnable, and an exception only
 * dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.WeShopPayActivity;
import cn.zhui.client3679244.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitWorker implements Runnable {
    final CartSubmitRunnable submitTask;

    OrderSubmitWorker(CartSubmitRunnable task) {
        submitTask = task;
    }

    @Override
    public final void run() {
        int k = 0;
        int i = 0;
        try {
            // Seller comments and selected coupons are sent as extra query parameters
            for (; i < submitTask.listener.cartView.comments.size(); i++) {
                // Empty notes are skipped. Any other note is URL-encoded and keyed by its shop
                // id, so shop 5 with note "a b" gives "&sellerComment_5=a+b".
                if (!((CartSellerNote) submitTask.listener.cartView.comments.get(i)).note.equals("")) {
                    // Each fragment goes to appendCommentParam; getCommentParams below supplies
                    // the text placed in the URL.
                    WeShopOrderCartView.appendCommentParam(submitTask.listener.cartView, "&sellerComment_" + ((CartSellerNote) submitTask.listener.cartView.comments.get(Integer.valueOf(i))).shopId + "=" + URLEncoder.encode(((CartSellerNote) submitTask.listener.cartView.comments.get(Integer.valueOf(i))).note));
                }
            }
            for (; k < submitTask.listener.cartView.coupons.size(); k++) {
                // A coupon contributes only when it is selected and its value is not -1; for
                // example, id 12 with value 5 appends "&counponId_12=5".
                if (((CouponData) submitTask.listener.cartView.coupons.get(k)).selected && ((CouponData) submitTask.listener.cartView.coupons.get(Integer.valueOf(k))).value != -1) {
                    WeShopOrderCartView.appendCouponParam(submitTask.listener.cartView, "&counponId_" + ((CouponData) submitTask.listener.cartView.coupons.get(Integer.valueOf(k))).id + "=" + ((CouponData) submitTask.listener.cartView.coupons.get(Integer.valueOf(k))).value);
                }
            }
            BaseActivity activity = WeShopOrderCartView.getActivity(submitTask.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(submitTask.listener.cartView);
            String commentParams = WeShopOrderCartView.getCommentParams(submitTask.listener.cartView);
            String couponParams = WeShopOrderCartView.getCouponParams(submitTask.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(submitTask.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getCartData(submitTask.listener.cartView).orderIdentity;
            // The note and coupon strings are concatenated directly after CartID. For cart 9,
            // receiver 4 and no notes or coupons, the query starts
            // "?CartID=9&ReceiverId=4&OrderIdentity=" and ends with the common parameters.
            String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + UrlBuilder.extension + "?CartID=" + cartId + commentParams + couponParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + UrlBuilder.getCommonParams(activity);
            SubmitOrderResult submitResult = new SubmitOrderResult(HttpClient.request(activity, url, 0, true, false));
            // The dialog is closed before either branch, so it is gone whether a new screen opens
            // or an error message is posted.
            WeShopOrderCartView.getLoadingDialog(submitTask.listener.cartView).dismiss();
            if (submitResult.status.success) {
                // Result 10009 is set on the cart activity before the next screen opens, so the
                // activity that started the cart gets it when the cart finishes.
                WeShopOrderCartView.getActivity(submitTask.listener.cartView).setResult(10009, new Intent());
                // needPay selects WeShopPayActivity, which receives the trade ids and pay types;
                // otherwise BaseActivity opens with action type 200003 and the buyok flag. Both
                // use request code 60234.
                if (submitResult.needPay) {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(submitTask.listener.cartView), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", submitResult.tids);
                    payIntent.putExtra("PayTypeList", submitResult.payTypes);
                    WeShopOrderCartView.getActivity(submitTask.listener.cartView).startActivityForResult(payIntent, 60234);
                } else {
                    Intent orderIntent = new Intent(WeShopOrderCartView.getActivity(submitTask.listener.cartView), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 200003;
                    orderIntent.putExtra("buyok", true);
                    orderIntent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(submitTask.listener.cartView).startActivityForResult(orderIntent, 60234);
                }
            } else {
                WeShopOrderCartView.getHandler(submitTask.listener.cartView).post(new OrderSubmitResultRunnable(this, submitResult));
            }
        } catch (Exception e) {
            // An exception while building or sending the request shows no message: the dialog
            // closes and the stack trace is printed.
            WeShopOrderCartView.getLoadingDialog(submitTask.listener.cartView).dismiss();
            e.printStackTrace();
        }
    }
}
