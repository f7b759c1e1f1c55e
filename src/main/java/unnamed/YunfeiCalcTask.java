/*
 * Runs on a worker thread to request freight for the cart. It uses the cart id, the new receiver's
 * city id and the receiver id stored on the cart view, then posts the parsed FreightResult to the
 * cart's handler as YunfeiResultRunnable.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopOrderCartView;

final class YunfeiCalcTask implements Runnable {
    final CartReceiverResultListener resultListener;
    private ReceiverInfo receiverInfo;

    YunfeiCalcTask(CartReceiverResultListener listener, ReceiverInfo receiver) {
        resultListener = listener;
        receiverInfo = receiver;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopOrderCartView.getActivity(resultListener.cartView);
            String cartId = WeShopOrderCartView.getCartId(resultListener.cartView);
            int areaId = receiverInfo.cityId;
            long receiverId = WeShopOrderCartView.getReceiverId(resultListener.cartView);
            String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + UrlBuilder.extension + "?&cartId=" + cartId + "&cityId=" + areaId + "&receiverId=" + receiverId + UrlBuilder.getCommonParams(activity);
            FreightResult freightResult = new FreightResult(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getHandler(resultListener.cartView).post(new YunfeiResultRunnable(this, freightResult));
        } catch (Exception e) {
            // On an exception nothing is posted, so the cart keeps its previous freight text and
            // total.
            e.printStackTrace();
        }
    }
}
