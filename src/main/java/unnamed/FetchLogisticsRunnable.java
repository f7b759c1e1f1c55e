/*
 * Fetches logistics on a worker thread for the package tab chosen in LogisticItemClickListener,
 * using that tab's action parameter. The loading dialog is dismissed on both success and error,
 * and a result goes to ShowLogisticsRunnable through the UI handler.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopLogisticView;

final class FetchLogisticsRunnable implements Runnable {
   final LogisticItemClickListener listener;


   FetchLogisticsRunnable(LogisticItemClickListener listener) {
      this.listener = listener;
   }


   public final void run() {
      try {
         LogisticResult result = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.listener.view), this.listener.item.actionParam);
         WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
         WeShopLogisticView.getUiHandler(this.listener.view).post(new ShowLogisticsRunnable(this, result));
      } catch (Exception e) {
          // On an error the dialog is still closed, but no result is posted.
          WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
          e.printStackTrace();
      }

   }
}
