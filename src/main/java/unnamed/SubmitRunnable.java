/*
 * Sends an evaluation from a background thread and reports back through Runnables posted to the
 * page's UI handler. The action item's useApi flag picks between ApiClient.submitAppraise and a
 * hand-built order-finish URL. On each path a failure status posts its message, and a success
 * posts a Runnable that closes the page with that path's own result code. Any exception, from
 * reading the text box to parsing the reply, posts ShowErrorRunnable instead.
 */
package unnamed;

import cn.zhui.client3679244.BaseActivity;
import cn.zhui.client3679244.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
    private String content;

    final SubmitClickListener listener;

    SubmitRunnable(SubmitClickListener listener, String content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            String msg = WeShopEvaluationView.getContentEdit(this.listener.evaluationView).getText().toString();
            // An empty message with pictures attached is replaced by a default text from a string
            // resource; with no pictures, an empty message is sent as is.
            if ((msg.equals("")) && (!this.content.equals(""))) {
                msg = WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(2131165316);
            }
            if (this.listener.actionItem.useApi) {
                ShopDetailPayload appraiseResult = ApiClient.submitAppraise(WeShopEvaluationView.getActivity(this.listener.evaluationView), 0L, msg, 0L, 0L, 0L, this.content, WeShopEvaluationView.getOrderParams(this.listener.evaluationView));
                if (!appraiseResult.status.success) {
                    WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new ShowResultMessageRunnable(this, appraiseResult));
                } else {
                    WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new SubmitSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.evaluationView);
                String params = WeShopEvaluationView.getOrderParams(this.listener.evaluationView);
                String picIdList = this.content;
                // The message and picture ids are encoded with the one-argument URLEncoder.encode,
                // which uses the platform default charset; the order parameters and common
                // parameters are appended as given.
                String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + UrlBuilder.extension + "?" + params + "&msg=" + URLEncoder.encode(msg) + "&PicIds=" + URLEncoder.encode(picIdList) + UrlBuilder.getCommonParams(activity);
                ActionInfo statusInfo = new ActionInfo(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
                if (!statusInfo.success) {
                    WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new ShowStatusMessageRunnable(this, statusInfo));
                } else {
                    WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new SubmitDoneRunnable(this));
                }
            }
        } catch (Exception e) {
            WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new ShowErrorRunnable(this, e));
        }
    }
}
