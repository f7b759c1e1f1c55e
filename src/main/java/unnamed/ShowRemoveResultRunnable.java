/*
 * Reports a failed comment deletion on the UI thread by passing the server's message, with the
 * detail view's activity, to the detail view's showMessage. The comment stays in the list.
 */
package unnamed;

import cn.zhui.client3679244.view.WeShopDetailPageView;

final class ShowRemoveResultRunnable implements Runnable {
   private DeleteCommentRunnable task;
   private ActionInfo result;


   ShowRemoveResultRunnable(DeleteCommentRunnable task, ActionInfo result) {
      this.task = task;
      this.result = result;
   }


   public final void run() {
      WeShopDetailPageView.showMessage(this.task.listener.adapter.detailView, WeShopDetailPageView.getActivity(this.task.listener.adapter.detailView), this.result.message);
   }
}
